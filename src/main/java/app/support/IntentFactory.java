package app.support;

public class IntentFactory extends TextDecoder {
    public static String decodeText(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
