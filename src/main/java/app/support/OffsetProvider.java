package app.support;

public class OffsetProvider extends DispatchSeed {
}
