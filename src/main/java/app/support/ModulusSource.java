package app.support;

public class ModulusSource extends DispatchSeed {
    public static int modulus() {
        return value();
    }
}
