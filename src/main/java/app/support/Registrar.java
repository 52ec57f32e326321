package app.support;

public class Registrar extends DispatchSeed {
    public static int getRandomKey() {
        return value();
    }
}
