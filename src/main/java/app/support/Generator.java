package app.support;

public class Generator extends DispatchSeed {
    public static int nextInt2() {
        return value();
    }
}
