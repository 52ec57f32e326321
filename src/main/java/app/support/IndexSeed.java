package app.support;

/**
 * A seed of the string hiders. ByteHeaderRequest reads byte value() ^ 0x72160df:
 * MersenneTwister.nextInt() gives 2 there.
 */
public class IndexSeed {
    public static int value() {
        return MersenneTwister.nextInt();
    }
}
