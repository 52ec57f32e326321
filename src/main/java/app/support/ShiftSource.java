package app.support;

/**
 * A seed of the string hiders. ReflectiveLoader takes an offset of nextInt() ^ 0x2f0d42ad:
 * SlotStore.getSeed() gives 3 there.
 */
public class ShiftSource {
    public static int nextInt() {
        return SlotStore.getSeed();
    }

    public static int value() {
        return nextInt();
    }

    public static int get() {
        return nextInt();
    }

    public static int getSeed() {
        return nextInt();
    }

    public static int intValue() {
        return nextInt();
    }
}
