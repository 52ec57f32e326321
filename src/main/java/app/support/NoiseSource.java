package app.support;

public class NoiseSource extends DispatchSeed {
}
