package app.support;

public class KeySalt extends DispatchSeed {
}
