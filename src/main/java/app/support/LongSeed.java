package app.support;

public class LongSeed extends DispatchSeed {
    public static long getLong() {
        return longValue();
    }
}
