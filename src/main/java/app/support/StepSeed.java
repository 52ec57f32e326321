package app.support;

public class StepSeed extends DispatchSeed {
}
