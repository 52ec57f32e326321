package app.support;

public class SeedSource extends DispatchSeed {
    public static int intSeed() {
        return value();
    }

    public static long longSeed() {
        return longValue();
    }

    public static int nextSeed() {
        return value();
    }
}
