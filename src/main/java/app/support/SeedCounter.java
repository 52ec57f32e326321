package app.support;

public class SeedCounter extends DispatchSeed {
}
