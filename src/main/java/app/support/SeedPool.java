package app.support;

public class SeedPool extends DispatchSeed {
}
