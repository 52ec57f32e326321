package app.support;

public class KeyPad extends DispatchSeed {
}
