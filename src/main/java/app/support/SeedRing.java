package app.support;

public class SeedRing extends DispatchSeed {
}
