/*
 * Transforms a string one character at a time, shifting each DecodeStep-decoded code by twice the
 * key plus its position before re-encoding it. For example, with key k the character at index 2 is
 * shifted by 2k + 2. An empty input yields an empty string.
 */
package app.support;

public class StringDecoder4 {

    public static String decode(String encoded, short key) {
        int[] output = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep decoder = DecodeStep.select(ch);
            output[index] = decoder.encodeChar(key + key + index + decoder.decodeChar(ch));
            index++;
        }
        return new String(output, 0, index);
    }

}
