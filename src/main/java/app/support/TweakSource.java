package app.support;

public class TweakSource extends DispatchSeed {
}
