package app.support;

public class DispatchKey extends DispatchSeed {
}
