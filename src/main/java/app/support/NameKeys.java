package app.support;

public class NameKeys extends DispatchSeed {
}
