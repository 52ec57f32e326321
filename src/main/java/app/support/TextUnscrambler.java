package app.support;

public class TextUnscrambler extends TextDecoder {
    public static String unscramble(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
