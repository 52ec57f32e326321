package app.support;

public class KeyStep extends DispatchSeed {
}
