package app.support;

public class DispatchKeys extends DispatchSeed {
}
