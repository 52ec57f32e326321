package app.support;

public class SeedGenerator extends DispatchSeed {
}
