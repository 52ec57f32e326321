package runtime;

import app.support.TextDecoder;

public class TrailDecoder extends TextDecoder {
    public static String decryptString(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
