package app.support;

public class TypeKeys extends DispatchSeed {
}
