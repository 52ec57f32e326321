package app.support;

public class ModelResolver extends TextDecoder {
    public static String mixChars(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
