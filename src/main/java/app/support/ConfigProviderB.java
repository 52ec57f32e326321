package app.support;

public class ConfigProviderB extends DispatchSeed {
    public static int config() {
        return value();
    }

    public static long nextBits() {
        return longValue();
    }
}
