package app.support;

public class StringCipher extends TextDecoder {
    public static String decrypt(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
