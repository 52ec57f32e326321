package app.support;

public class SwitchSeed extends DispatchSeed {
}
