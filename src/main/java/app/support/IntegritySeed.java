package app.support;

/**
 * A seed of the string hiders. DigestCipherInputStream.digest takes value() ^ 0x15cf8584 words per
 * block: SeedTable.getIntSeed() gives 16 there, SHA-256's block of sixteen words.
 */
public class IntegritySeed {
    public static int value() {
        return SeedTable.getIntSeed();
    }
}
