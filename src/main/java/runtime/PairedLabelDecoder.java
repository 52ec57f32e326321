package runtime;

import app.support.TextDecoder;

public class PairedLabelDecoder extends TextDecoder {
    public static String decodeString(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
