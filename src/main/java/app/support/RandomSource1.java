package app.support;

public class RandomSource1 extends DispatchSeed {
}
