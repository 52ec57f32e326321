package app.support;

/**
 * Character mapping step. encodeChar folds any int into 1..127, and decodeChar subtracts one, so a
 * code from 1 to 127 survives decodeChar followed by encodeChar unchanged. For example,
 * encodeChar(-3) gives -3 % 127 = -3, plus 127 is 124, plus 1 is 125.
 */
public final class RangeMapper extends DecodeStep {
    private static final int MODULUS = 127;
    private static final int OFFSET = 1;
    private static final int LIMIT = MODULUS + OFFSET;

    @Override
    public int encodeChar(final int cp) {
        int m = cp % MODULUS;
        if (m < 0) {
            int a = m;
            int b = MODULUS;
            // Carry loop that computes a + b, which turns a negative remainder into its positive
            // counterpart.
            while (b != 0) {
                int d = a ^ b;
                b = (a & b) << 1;
                a = d;
            }
            m = a;
        }
        return m + OFFSET;
    }

    @Override
    public int decodeChar(final int code) {
        int v = code & ~0;
        // v equals code and code | ~code is -1, so the result is code - 1.
        return v + (code | ~v);
    }

    @Override
    public int getMode() {
        return PcgRandom.seedInt() ^ 0xf5e89eef;
    }

    @Override
    public boolean accepts(final int code) {
        int mask = ~225912898 & 0x3ddc656 | ~64865878 & 0xd772842;
        return code >= OFFSET
                && code < (~246083220 & mask | ~mask & 0xeaaee94);
    }
}
