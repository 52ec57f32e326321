package app.support;

public class MixSeed extends DispatchSeed {
}
