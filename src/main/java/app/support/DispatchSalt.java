package app.support;

public class DispatchSalt extends DispatchSeed {
}
