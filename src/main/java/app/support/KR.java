package app.support;

public class KR extends TextDecoder {
    public static String XM(String text, short key) {
        return decode(text, key);
    }
}
