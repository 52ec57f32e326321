package app.support;

public class CharArrayKey extends CharCodec {
    public static CharArrayKey forCodePoint(int codePoint) {
        return new CharArrayKey();
    }
}
