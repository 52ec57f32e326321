package app.support;

public class CharMixer extends TextDecoder {
    public static String mix(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
