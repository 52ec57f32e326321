package app.support;

public class KeyBias extends DispatchSeed {
}
