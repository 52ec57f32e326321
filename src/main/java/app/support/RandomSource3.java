package app.support;

public class RandomSource3 extends DispatchSeed {
    public static int getRandomInt4() {
        return value();
    }
}
