package app.support;

public class RandomSource5 extends DispatchSeed {
    public static int randomInt() {
        return value();
    }
}
