package app.support;

public class StateSeed extends DispatchSeed {
}
