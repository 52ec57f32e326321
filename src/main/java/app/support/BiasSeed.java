package app.support;

public class BiasSeed extends DispatchSeed {
}
