package app.support;

public class TwistSeed extends DispatchSeed {
}
