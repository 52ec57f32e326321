package app.support;

public class EntropySource extends DispatchSeed {
}
