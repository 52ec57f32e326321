package app.support;

public class TagKey extends DispatchSeed {
}
