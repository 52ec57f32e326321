package app.support;

public class gH extends TextDecoder {
    public static String VM(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
