package app.support;

public class SaltSource extends DispatchSeed {
}
