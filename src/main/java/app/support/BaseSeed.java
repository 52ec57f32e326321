package app.support;

/**
 * A seed of the string hiders. ReflectiveBytesLoader sizes its parameter types with get() ^ 0xf15c7152:
 * RandomSource2.nextInt() gives 2 there, the long and int it then fills in.
 */
public class BaseSeed {
    public static int get() {
        return RandomSource2.nextInt();
    }

    public static int value() {
        return get();
    }
}
