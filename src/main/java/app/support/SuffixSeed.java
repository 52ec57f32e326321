package app.support;

public class SuffixSeed extends DispatchSeed {
}
