package app.support;

/**
 * A seed of the string hiders. NotificationHelper.maskedXor picks a mask with next() ^ 0x15cf8532:
 * SeedTable.getIntSeed() gives 166 there.
 */
public class StringKeys {
    public static int next() {
        return SeedTable.getIntSeed();
    }
}
