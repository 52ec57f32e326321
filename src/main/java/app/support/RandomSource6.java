package app.support;

public class RandomSource6 extends DispatchSeed {
}
