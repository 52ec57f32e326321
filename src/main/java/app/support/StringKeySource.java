package app.support;

public class StringKeySource extends DispatchSeed {
}
