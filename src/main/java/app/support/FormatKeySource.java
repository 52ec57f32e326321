package app.support;

/**
 * A seed of the string hiders. TextSectionReader takes a hex digit up to nextInt() ^ 0x2f0d42e8:
 * SlotStore.getSeed() gives 'F' (70) there.
 */
public class FormatKeySource {
    public static int nextInt() {
        return SlotStore.getSeed();
    }
}
