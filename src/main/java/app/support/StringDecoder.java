/*
 * Rebuilds text from a keyed string one character at a time. Its instance methods return their
 * input unchanged.
 */
package app.support;

public class StringDecoder {
    public static String decode(final String s, final short n) {
        final int[] array = new int[s.length()];
        final StringCursor stringCursor = new StringCursor(s);
        int n2 = 0;
        while (stringCursor.hasNext()) {
            final int nextChar = stringCursor.nextChar();
            final DecodeStep select = DecodeStep.select(nextChar);
            // (k | m) & (~k | ~m) is k ^ m, so each value loses KeyTable.table[i % length] ^ (n +
            // i). With an entry of 5, n of 1 and i of 2, the value loses 5 ^ 3, which is 6.
            array[n2] = select.encodeChar(select.decodeChar(nextChar) - ((KeyTable.table[n2 % KeyTable.table.length] | n + n2) & (~KeyTable.table[n2 % KeyTable.table.length] | ~(n + n2))));
            int n3 = 1;
            // This carry loop adds 1 to n2, which also becomes the length of the returned string.
            while (n3 != 0) {
                final int n4 = n2 ^ n3;
                n3 = ((n2 & n3) << 1);
                n2 = n4;
            }
        }
        return new String(array, 0, n2);
    }

    public static String decryptString(String text, short key) {
        return decode(text, key);
    }

    public static String decodeString(String text, short key, short offset) {
        return TextDecoder.decode(text, key, offset);
    }

    /**
     * The argument is ignored, and the new instance's decodeChar and encodeChar return their
     * input.
     */
    public static StringDecoder select(int codePoint) {
        return new StringDecoder();
    }

    public int decodeChar(int codePoint) {
        return codePoint;
    }

    public int encodeChar(int codePoint) {
        return codePoint;
    }
}
