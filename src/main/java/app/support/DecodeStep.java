/*
 * Picks one of three shared DecodeStep instances for a code point, and gives every step a pair of
 * abstract transforms, decodeChar and encodeChar, under many alias names. Callers call select once
 * per character, shift decodeChar's result by a key and pass it back through encodeChar of the
 * same step.
 */
package app.support;

public abstract class DecodeStep {
    public static final DecodeStep DEFAULT_STEP = new RangeMapper();
    public static final DecodeStep ZERO_STEP = new IntArithmetic();
    public static final DecodeStep ALTERNATE_STEP = new UnicodeSurrogateCodec();

    /**
     * Zero always maps to ZERO_STEP. Otherwise the seeded mask test runs first and wins over the
     * 0x780 bit test, and DEFAULT_STEP is the fallback.
     */
    public static DecodeStep select(int x) {
        if (x == 0) {
            return ZERO_STEP;
        }
        int seed = SeedTable.getIntSeed();
        int mask = 0x131276F4 ^ 0x6DD0B60;
        // Since (a | b) & (~a | ~b) is a ^ b and -1 - v is ~v, this reduces to (x & (seed ^ mask))
        // != 0.
        if (-1 - (-1 - ((seed | mask) & (~seed | ~mask)) | -1 - x) != 0) {
            return ALTERNATE_STEP;
        }
        // x + 0x780 - (x | 0x780) equals x & 0x780. For x = 0x41 that is 0, so DEFAULT_STEP is
        // returned.
        if (x + 1920 - (x | 0x780) != 0) {
            return ZERO_STEP;
        }
        return DEFAULT_STEP;
    }

    public abstract boolean accepts(int x);

    public abstract int decodeChar(int x);

    public abstract int encodeChar(int x);

    public abstract int getMode();

    public static DecodeStep of(int x) {
        return select(x);
    }

    public static DecodeStep forChar(int x) {
        return select(x);
    }

    public static DecodeStep forCodePoint(int x) {
        return select(x);
    }

    /**
     * Every final method below only forwards to decodeChar or encodeChar, so overriding those two
     * changes them all.
     */
    public final int decode(int x) {
        return decodeChar(x);
    }

    public final int encode(int x) {
        return encodeChar(x);
    }

    public final int toValue(int x) {
        return decodeChar(x);
    }

    public final int fromValue(int x) {
        return encodeChar(x);
    }

    public final int read(int x) {
        return decodeChar(x);
    }

    public final int write(int x) {
        return encodeChar(x);
    }

    public final int toCode(int x) {
        return decodeChar(x);
    }

    public final int fromCode(int x) {
        return encodeChar(x);
    }

    public final int codeOf(int x) {
        return decodeChar(x);
    }

    public final int charOf(int x) {
        return encodeChar(x);
    }

    public final int toChar(int x) {
        return encodeChar(x);
    }
}
