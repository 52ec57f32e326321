package app.support;

public class SeedHolder extends DispatchSeed {
}
