/*
 * Holds an immutable triple of longs that can be parsed from, and formatted as, three numbers
 * joined by a separator. The parsing constructor computes its separator and treats missing or
 * non-numeric fields as 0, so malformed text never throws. toString joins the fields with a
 * separator decoded through StringDecoder. xorBits and swapShortBytes are standalone bit helpers.
 */
package app.support;

import java.util.regex.Pattern;

public class LongTriple {

    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public LongTriple(String packed) {
        int baseKey = 0x3e8c6b2b ^ 0xc1738093;
        int stepKey = 0x7bbe602c ^ 0x8441d74b;
        short base = (short) (baseKey ^ PcgRandom.seed());
        short step = (short) (stepKey ^ PcgRandom.seed());
        // decode the field separator
        int[] separatorChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep decodeStep = DecodeStep.select(ch);
            int decoded = decodeStep.decodeChar(ch);
            short tableKey = KeyTable.KEYS[length % KeyTable.KEYS.length];
            int offset = length * step + base;
            // The separator character at position i is decoded - ((i * step + base) ^ KEYS[i %
            // n]), where n is the KeyTable length.
            separatorChars[length] = decodeStep.encodeChar(decoded - (offset ^ tableKey));
            length++;
        }
        // Pattern.quote makes split match the separator literally, not as a regex. Fields beyond
        // the third are ignored.
        String[] split = packed.split(Pattern.quote(new String(separatorChars, 0, length)));
        long fa = 0L;
        if (split.length >= 1) {
            try {
                // For example, "12", a separator and "x" parses to 12, 0, 0: the second field
                // throws NumberFormatException and the third is missing.
                fa = Long.parseLong(split[0]);
            } catch (NumberFormatException e) {
            }
        }
        long sec = 0L;
        if (split.length >= 2) {
            try {
                sec = Long.parseLong(split[1]);
            } catch (NumberFormatException e) {
            }
        }
        long th = 0L;
        if (split.length >= 3) {
            try {
                th = Long.parseLong(split[2]);
            } catch (NumberFormatException e) {
            }
        }
        this.first = fa;
        this.second = sec;
        this.third = th;
    }

    public static int xorBits(int a, int b) {
        // (a | b) & ~(a & b) keeps bits set in exactly one operand, which equals a ^ b. For
        // example, with a = 6 and b = 3: 7 & ~2 = 5.
        return (a | b) & (~a | ~b);
    }

    public static short swapShortBytes(short value) {
        // Since -1 - x equals ~x, De Morgan reduces this to (value << 8) | ((value >>> 8) & 0xff)
        // truncated to short. The 0xff mask discards sign-extension bits, so 0x8001 becomes 0x0180
        // and 0x1234 becomes 0x3412.
        return (short) (-1 - (-1 - (value << 8) & -1 - (value >>> 8 & 0xff)));
    }

    @Override
    public String toString() {
        int mixKey = 0xa638ff06 ^ MixedRandomSource.seed();
        // The separator is decoded anew on every call, from a seed-dependent key.
        String separator = StringDecoder.decode("{", (short) (mixKey ^ SlotStore.seed()));
        return first + separator + second + separator + third;
    }

}
