package app.support;

public class Objects extends DispatchSeed {
}
