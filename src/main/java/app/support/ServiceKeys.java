package app.support;

public class ServiceKeys extends DispatchSeed {
}
