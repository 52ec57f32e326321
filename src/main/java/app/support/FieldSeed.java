package app.support;

public class FieldSeed extends DispatchSeed {
}
