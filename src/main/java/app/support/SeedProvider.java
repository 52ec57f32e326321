package app.support;

public class SeedProvider extends DispatchSeed {
    public static int nextSeed() {
        return value();
    }
}
