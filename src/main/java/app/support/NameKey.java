package app.support;

public class NameKey extends DispatchSeed {
}
