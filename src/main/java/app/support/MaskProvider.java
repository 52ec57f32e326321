package app.support;

public class MaskProvider extends DispatchSeed {
}
