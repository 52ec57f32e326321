package app.support;

public class KeyDelta extends DispatchSeed {
}
