package app.support;

final public class StringDecoder3 {

    private StringDecoder3() {
    }

    
    public static String decode(String str, short s) {
        int[] out = new int[str.length()];
        StringCursor cursor = new StringCursor(str);
        int outPos = 0;

        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            DecodeStep decoder = DecodeStep.select(c);
            int decoded = decoder.decodeChar(c);

            int shiftKey = s + outPos;
            out[outPos] = decoder.encodeChar(decoded - shiftKey);

            outPos++;
        }

        return new String(out, 0, outPos);
    }

    public static String decode(String text, short key, short offset) {
        return TextDecoder.decode(text, key, offset);
    }
}
