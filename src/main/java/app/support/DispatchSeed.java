package app.support;

/**
 * The dispatch seed. The dispatchers route each call through {@code code % (0xf5e88ddb ^ seed)}, and
 * {@link PcgRandom#seedInt()} gives the seed for which that modulus is 4939, the one under which their call codes
 * land on their cases. The other seed and key sources of the string hiders point at this class.
 */
public class DispatchSeed {
    public static int value() {
        return PcgRandom.seedInt();
    }

    public static int get() {
        return PcgRandom.seedInt();
    }

    public static int seed() {
        return PcgRandom.seedInt();
    }

    public static int seedInt() {
        return PcgRandom.seedInt();
    }

    public static int nextInt() {
        return PcgRandom.seedInt();
    }

    public static int getSeed() {
        return PcgRandom.seedInt();
    }

    public static int next() {
        return PcgRandom.seedInt();
    }

    public static int current() {
        return PcgRandom.seedInt();
    }

    public static int intValue() {
        return PcgRandom.seedInt();
    }

    public static long longValue() {
        return PcgRandom.seedLong();
    }
}
