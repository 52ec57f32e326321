package app.support;

/**
 * A seed of the string hiders. ArchiveHeader.sdkFlag returns value() ^ 0x15cf843c for the oldest
 * SDK levels: SeedTable.getIntSeed() gives 0x1a8 there, beside the flags 0x1a0 and 0x1b0 of its other branches.
 */
public class ShiftSeed {
    public static int value() {
        return SeedTable.getIntSeed();
    }

    public static int get() {
        return value();
    }

    public static int seedInt() {
        return value();
    }
}
