package app.support;

public class ShiftProvider extends DispatchSeed {
}
