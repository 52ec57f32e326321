package app.support;

public class ByteMatcher extends TextDecoder {
    public static String decodeString(String text, short key) {
        return decode(text, key);
    }
}
