package app.support;

public class GlyphMapper extends CharCodec {
    public static GlyphMapper forCodePoint(int codePoint) {
        return new GlyphMapper();
    }
}
