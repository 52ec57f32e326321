package app.support;

public class RuntimeSeed extends DispatchSeed {
}
