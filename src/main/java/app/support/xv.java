package app.support;

public class xv extends TextDecoder {
    public static String zM(String text, short key) {
        return decode(text, key);
    }
}
