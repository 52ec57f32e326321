package app.support;

public class KeySource extends DispatchSeed {
}
