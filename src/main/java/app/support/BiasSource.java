package app.support;

public class BiasSource extends DispatchSeed {
}
