package app.support;

public class StrideSource extends DispatchSeed {
}
