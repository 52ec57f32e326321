package app.support;

/**
 * A seed of the string hiders. TextSectionReader takes a hex digit from nextInt() ^ 0x072160bc to
 * 'f': MersenneTwister.nextInt() gives 'a' (97) there.
 */
public class MixKeySource {
    public static int nextInt() {
        return MersenneTwister.nextInt();
    }
}
