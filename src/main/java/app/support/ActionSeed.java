package app.support;

public class ActionSeed extends DispatchSeed {
}
