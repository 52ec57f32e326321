package app.support;

public class XorProvider extends DispatchSeed {
}
