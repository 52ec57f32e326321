package app.support;

public class StringMask extends TextDecoder {
    public static String unmask(String text, short key) {
        return decode(text, key);
    }
}
