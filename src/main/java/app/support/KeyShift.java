package app.support;

public class KeyShift extends DispatchSeed {
}
