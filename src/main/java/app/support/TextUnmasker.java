package app.support;

public class TextUnmasker extends TextDecoder {
    public static String unmask(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
