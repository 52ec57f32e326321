package app.support;

public class KeyProvider extends DispatchSeed {
}
