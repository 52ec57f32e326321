package app.support;

/**
 * A seed of the string hiders. ByteHeaderRequest reads byte value() ^ 0x5404cb96:
 * MixedRandomSource.nextInt3() gives 3 there.
 */
public class OffsetSeed {
    public static int value() {
        return MixedRandomSource.nextInt3();
    }

    public static int get() {
        return value();
    }

    public static int seedInt() {
        return value();
    }
}
