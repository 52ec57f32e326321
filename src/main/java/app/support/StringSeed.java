package app.support;

public class StringSeed extends DispatchSeed {
}
