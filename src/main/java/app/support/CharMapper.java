package app.support;

public class CharMapper extends CharCodec {
    public static CharMapper forCode(int codePoint) {
        return new CharMapper();
    }

    public static CharMapper forCodePoint(int codePoint) {
        return new CharMapper();
    }

    public static CharMapper of(int codePoint) {
        return new CharMapper();
    }
}
