package app.support;

public class KeyNonce extends DispatchSeed {
}
