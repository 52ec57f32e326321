package app.support;

public class TextKey extends DispatchSeed {
}
