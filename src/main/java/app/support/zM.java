package app.support;

public class zM extends TextDecoder {
    public static String Kt(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
