package app.support;

public class SeedBank extends DispatchSeed {
}
