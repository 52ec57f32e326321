package app.support;

/**
 * A seed of the string hiders. ByteHeaderRequest indexes its table with value() ^ 0xa63887cb:
 * RandomSource.nextInt2() gives 154 there, beside the bytes 2, 3 and 4 that IndexSeed, OffsetSeed and DispatchSeed
 * pick.
 */
public class UidSeed {
    public static int value() {
        return RandomSource.nextInt2();
    }
}
