package app.support;

public class MarkerKeySource extends DispatchSeed {
}
