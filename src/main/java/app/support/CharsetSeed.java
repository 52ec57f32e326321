package app.support;

public class CharsetSeed extends DispatchSeed {
}
