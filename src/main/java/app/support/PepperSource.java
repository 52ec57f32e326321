package app.support;

public class PepperSource extends DispatchSeed {
}
