package app.support;

public class NonceSeed extends DispatchSeed {
}
