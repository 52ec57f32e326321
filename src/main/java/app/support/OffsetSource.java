package app.support;

/**
 * A seed of the string hiders. ReflectiveLoader indexes its argument array with nextInt() ^ 0x5404cb96
 * and ^ 0x5404cb91: MixedRandomSource.nextInt3() gives the slots 3 and 4 there.
 */
public class OffsetSource {
    public static int value() {
        return MixedRandomSource.nextInt3();
    }

    public static int nextInt() {
        return value();
    }

    public static int intValue() {
        return value();
    }

    public static int getSeed() {
        return value();
    }

    public static long longValue() {
        return MixedRandomSource.nextLong3();
    }
}
