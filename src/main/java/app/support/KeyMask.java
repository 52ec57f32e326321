package app.support;

/**
 * A seed of the string hiders. get() is a dispatch key (WebViewFragment2), so it returns the dispatch seed.
 * SettingsXmlHandler.rotateMixA rotates by value() ^ 0xa6388757: RandomSource.nextInt2() gives 6
 * there, SHA-256's first Sigma1 rotation, beside the 11 and 25 that the same method builds.
 */
public class KeyMask {
    public static int get() {
        return PcgRandom.seedInt();
    }

    public static int value() {
        return RandomSource.nextInt2();
    }
}
