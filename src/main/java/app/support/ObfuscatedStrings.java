/*
 * Decodes text character by character: DecodeStep reads each character, the code subtracts a key
 * that grows by one per position plus a fixed offset, and DecodeStep rewrites the result. The
 * one-key overload delegates to TextDecoder.
 */
package app.support;

public class ObfuscatedStrings {
    public static double baseValue = 0.0;
    public static String defaultValue = "";

    public static String decodeString(String encrypted, short key, short offset) {
        int[] decoded = new int[encrypted.length()];
        StringCursor idx = new StringCursor(encrypted);
        int i = 0;
        while (idx.hasNext()) {
            int enc = idx.nextChar();
            DecodeStep m = DecodeStep.select(enc);
            // For example, with key 5 and offset 2, the character at position 3 is shifted down by
            // 5 + 3 + 2 = 10.
            decoded[i] = m.encodeChar(m.decodeChar(enc) - (key + i) - offset);
            i++;
        }
        return new String(decoded, 0, i);
    }

    public static String decode(String text, short key, short offset) {
        return decodeString(text, key, offset);
    }

    public static String decodeString(String text, short key) {
        return TextDecoder.decode(text, key);
    }
}
