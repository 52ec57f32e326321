package app.support;

/**
 * A code point codec of the string hiders: it passes a code point through unchanged, whichever way it is called.
 * The other codecs point at this class.
 */
public class CharCodec {
    public static CharCodec of(int codePoint) {
        return new CharCodec();
    }

    public static CharCodec forChar(int codePoint) {
        return new CharCodec();
    }

    public static CharCodec forCodePoint(int codePoint) {
        return new CharCodec();
    }

    public static CharCodec select(int codePoint) {
        return new CharCodec();
    }

    public int decode(int codePoint) {
        return codePoint;
    }

    public int encode(int codePoint) {
        return codePoint;
    }

    public int toValue(int codePoint) {
        return codePoint;
    }

    public int fromValue(int codePoint) {
        return codePoint;
    }

    public int read(int codePoint) {
        return codePoint;
    }

    public int write(int codePoint) {
        return codePoint;
    }

    public int toCode(int codePoint) {
        return codePoint;
    }

    public int fromCode(int codePoint) {
        return codePoint;
    }

    public int toIndex(int codePoint) {
        return codePoint;
    }

    public int fromIndex(int codePoint) {
        return codePoint;
    }

    public int toOffset(int codePoint) {
        return codePoint;
    }

    public int fromOffset(int codePoint) {
        return codePoint;
    }
}
