package app.support;

public class DispatchKeySource extends DispatchSeed {
}
