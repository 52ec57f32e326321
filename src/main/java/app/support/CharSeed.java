package app.support;

public class CharSeed extends DispatchSeed {
}
