package app.support;

/** An int with its bytes in the other order, as an unsigned value. */
public final class IntMixer {

    private IntMixer() {
    }

    public static long mix(int value) {
        return Integer.reverseBytes(value) & 0xffffffffL;
    }
}
