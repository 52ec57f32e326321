package app.support;

public class FilterManager extends TextDecoder {
    public static String decodeString(String text, short key) {
        return decode(text, key);
    }
}
