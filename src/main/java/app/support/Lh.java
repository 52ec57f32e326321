package app.support;

public class Lh extends TextDecoder {
    public static String zt(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
