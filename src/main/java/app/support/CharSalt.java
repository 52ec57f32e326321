package app.support;

public class CharSalt extends DispatchSeed {
}
