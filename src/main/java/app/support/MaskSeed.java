package app.support;

/**
 * A seed of the string hiders that also feeds two masks. StringCursor.nextChar() ANDs each char with
 * get() ^ 0x5404346a, and a cursor passes its chars through only when that mask keeps all sixteen bits: the first
 * commit's MixedRandomSource.nextInt3() gives exactly 0xffff there, so get() returns it. ArchiveHeader.sdkFlag
 * compares the SDK level with value() ^ 0x72160c2: MersenneTwister.nextInt() gives 31 (Android 12) there.
 */
public class MaskSeed {
    public static int get() {
        return MixedRandomSource.nextInt3();
    }

    public static int value() {
        return MersenneTwister.nextInt();
    }

    public static int seedInt() {
        return get();
    }
}
