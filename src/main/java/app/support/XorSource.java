package app.support;

public class XorSource extends DispatchSeed {
}
