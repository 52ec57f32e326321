package app.support;

public class GlyphCodec extends CharCodec {
    public static GlyphCodec of(int codePoint) {
        return new GlyphCodec();
    }
}
