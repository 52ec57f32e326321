package app.support;

public class jK extends TextDecoder {
    public static String qM(String text, short key) {
        return decode(text, key);
    }
}
