package app.support;

public class NonceSource extends DispatchSeed {
}
