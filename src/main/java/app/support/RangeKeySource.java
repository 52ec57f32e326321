package app.support;

/**
 * A seed of the string hiders. TextSectionReader takes a hex digit from nextInt() ^ 0xf15c7111:
 * RandomSource2.nextInt() gives 'A' (65) there.
 */
public class RangeKeySource {
    public static int nextInt() {
        return RandomSource2.nextInt();
    }
}
