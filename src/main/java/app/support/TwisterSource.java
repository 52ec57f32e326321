package app.support;

public class TwisterSource extends DispatchSeed {
    public static long nextLong() {
        return longValue();
    }
}
