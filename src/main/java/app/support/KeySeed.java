package app.support;

public class KeySeed extends DispatchSeed {
}
