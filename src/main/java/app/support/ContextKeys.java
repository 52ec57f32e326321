package app.support;

public class ContextKeys extends DispatchSeed {
}
