package app.support;

public class KeyTweak extends DispatchSeed {
}
