package app.support;

/**
 * A seed of the string hiders. ArchiveHeader.sdkFlag returns value() ^ 0xf15c70d4 for the middle
 * SDK levels: RandomSource2.nextInt() gives 0x184 there, beside the flags 0x17c and 0x174 of its other branches.
 */
public class SaltSeed {
    public static int value() {
        return RandomSource2.nextInt();
    }

    public static int get() {
        return value();
    }

    public static int seedInt() {
        return value();
    }
}
