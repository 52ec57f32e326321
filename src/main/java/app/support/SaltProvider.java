package app.support;

public class SaltProvider extends DispatchSeed {
}
