package app.support;

public class MaskSalt extends DispatchSeed {
}
