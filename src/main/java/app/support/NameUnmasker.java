package app.support;

public class NameUnmasker extends TextDecoder {
    public static String unmask(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
