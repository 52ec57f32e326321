package app.support;

/**
 * A decoder of the string hiders. Every text they are handed is "" here, and none is decoded: a
 * decoder returns the text it is given. The other decoders point at this class.
 */
public class TextDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short offset) {
        return text;
    }
}
