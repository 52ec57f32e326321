package app.support;

public class vN extends TextDecoder {
    public static String hM(String text, short key) {
        return decode(text, key);
    }
}
