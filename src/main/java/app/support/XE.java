package app.support;

public class XE extends TextDecoder {
    public static String kt(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
