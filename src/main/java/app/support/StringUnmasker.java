package app.support;

public class StringUnmasker extends TextDecoder {
    public static String unmask(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
