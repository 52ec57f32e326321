package runtime;

import app.support.TextDecoder;

public class ExtraNameDecoder extends TextDecoder {
    public static String decodeString(String text, short key) {
        return decode(text, key);
    }
}
