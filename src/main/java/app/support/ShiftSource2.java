package app.support;

public class ShiftSource2 extends DispatchSeed {
    public static long nextBits() {
        return longValue();
    }

    public static int shift() {
        return value();
    }
}
