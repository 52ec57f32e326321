package app.support;

public class LongSalt extends DispatchSeed {
}
