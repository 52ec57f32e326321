package app.support;

public class XorSeed extends DispatchSeed {
}
