package app.support;

public class ClassSeed extends DispatchSeed {
}
