package app.support;

/**
 * A seed of the string hiders. ArchiveHeader.sdkFlag returns value() ^ 0xa638862d for the newest
 * SDK levels: RandomSource.nextInt2() gives 0x17c there, beside the flags 0x184 and 0x174 of its other branches.
 */
public class CipherSeed {
    public static int value() {
        return RandomSource.nextInt2();
    }
}
