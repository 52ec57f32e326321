package app.support;

public class Xs extends TextDecoder {
    public static String ZM(String text, short key) {
        return decode(text, key);
    }
}
