package app.support;

public class SeedProviderC extends DispatchSeed {
}
