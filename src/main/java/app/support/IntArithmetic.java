/*
 * A DecodeStep whose encodeChar folds a value into the modulo-1921 range shifted up by 127, and
 * whose decodeChar subtracts 127 again, with zero mapped to zero both ways.
 */
package app.support;

public final class IntArithmetic extends DecodeStep {


    private static final int SIZE_LIMIT = 2048;
    private static final int CHAR_MASK = 127;
    private static final int MODULUS = 1921;
    @Override
    public int getMode() {
        int seed = MersenneTwister.nextInt();
        return ~119629660 & seed | ~seed & 0x721675c;
    }

    @Override
    public boolean accepts(int i) {
        // Negative i is rejected; otherwise i passes only if it is zero or reaches a
        // seed-dependent lower limit, and lies below a fixed upper limit.
        if (i >= 0 && (i <= 0 || i >= (SeedTable.getIntSeed() ^ (0x49441348 | 0x5c8b965c) & (~1229198152 | ~1552651868)))) {
            int bound = ~1625161355 & 0x10867677 | ~277247607 & 0x60ddfe8b;
            if (i < ((bound | 0x705b80fc) & (~bound | ~1885044988)))
                return true;
        }
        return false;
    }

    @Override
    public int encodeChar(int c) {
        int remainder1 = c % MODULUS;
        // A multiple of 1921 maps to 0 rather than 127, matching decodeChar's zero case.
        if (remainder1 == 0) return 0;
        // Java's % keeps the sign of c, so a negative remainder is moved up: c = -5 gives 1916 and
        // returns 2043.
        if (remainder1 < 0) remainder1 += MODULUS;
        return remainder1 + CHAR_MASK;
    }

    @Override
    public int decodeChar(int c) {

        if (c == 0) return 0;
        int mask = -CHAR_MASK;
        int carry;
        do
        {
            carry = c & mask;
            c^= mask;
            mask = carry<<1;
        }while(mask != 0);
        return c;
    }

}
