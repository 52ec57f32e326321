package app.support;

public class SeedRegister extends DispatchSeed {
}
