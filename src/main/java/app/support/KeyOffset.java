package app.support;

public class KeyOffset extends DispatchSeed {
}
