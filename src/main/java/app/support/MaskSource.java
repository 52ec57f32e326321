package app.support;

public class MaskSource extends DispatchSeed {
}
