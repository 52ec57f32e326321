package app.support;

public class MethodSeed extends DispatchSeed {
}
