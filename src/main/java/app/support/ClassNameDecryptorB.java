package app.support;

public class ClassNameDecryptorB extends TextDecoder {
    public static String decodeText(String text, short key) {
        return decode(text, key);
    }
}
