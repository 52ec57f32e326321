package app.support;

public class ChecksumStore extends DispatchSeed {
}
