package app.support;

public class NameSalt extends DispatchSeed {
}
