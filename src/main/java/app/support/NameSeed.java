package app.support;

public class NameSeed extends DispatchSeed {
}
