package app.support;

public class SizeSeed extends DispatchSeed {
}
