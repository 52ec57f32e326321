package app.support;

public class EntrySeed extends DispatchSeed {
}
