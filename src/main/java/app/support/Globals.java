package app.support;

public class Globals extends DispatchSeed {
}
