package app.support;

public abstract class DecodeStep {
    public static final DecodeStep DEFAULT_STEP = new RangeMapper();
    public static final DecodeStep ZERO_STEP = new IntArithmetic();
    public static final DecodeStep ALTERNATE_STEP = new UnicodeSurrogateCodec();

    public static DecodeStep select(int x) {
        if (x == 0) {
            return ZERO_STEP;
        }
        int seed = SeedTable.getIntSeed();
        int mask = 0x131276F4 ^ 0x6DD0B60;
        if (-1 - (-1 - ((seed | mask) & (~seed | ~mask)) | -1 - x) != 0) {
            return ALTERNATE_STEP;
        }
        if (x + 1920 - (x | 0x780) != 0) {
            return ZERO_STEP;
        }
        return DEFAULT_STEP;
    }

    public abstract boolean accepts(int x);

    public abstract int decodeChar(int x);

    public abstract int encodeChar(int x);

    public abstract int getMode();
}
