package app.support;

public class CentralDirectory extends TextDecoder {
    public static String decodeString(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
