package app.support;

/**
 * decode rebuilds a string one code point at a time. The DecodeStep chosen for each point unpacks
 * it, the result is added to KeyTable.table[i % length] ^ (2 * seed + i * offset), and the same
 * step re-encodes the sum. The two-argument overload hands off to TextDecoder.
 */
public class StringDecoder2 {
    public static String decode(String src, short seed, short offset) {
        final int OFFSET = src.length();
        int[] buf = new int[OFFSET];
        StringCursor c = new StringCursor(src);
        int i = 0;
        for (; c.hasNext(); i++) {
            final int original = c.nextChar();
            DecodeStep s = DecodeStep.select(original);
            int data = s.decodeChar(original);
            // Additive operators bind before ^, so the table entry is XORed with the full sum 2 *
            // seed + i * offset.
            int xor = KeyTable.table[i % KeyTable.table.length] ^ (seed + seed + i * offset);
            // adds data to xor using carry propagation
            while (data != 0) {
                int diff = xor ^ data;
                data = (xor & data) << 1;
                xor = diff;
            }
            // The step chosen from the input character also re-encodes the output, which keeps it
            // in that step's range.
            buf[i] = s.encodeChar(xor);
        }
        return new String(buf, 0, i);
    }

    public static String decode(String text, short key) {
        return TextDecoder.decode(text, key);
    }
}
