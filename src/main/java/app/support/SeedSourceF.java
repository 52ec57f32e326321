package app.support;

/**
 * A seed of the string hiders. MagicHeaderChecker reads a header of source() ^ 0x15cf8590 bytes:
 * SeedTable.getIntSeed() gives 4 there, the length of the magic number it then compares.
 */
public class SeedSourceF {
    public static int source() {
        return SeedTable.getIntSeed();
    }
}
