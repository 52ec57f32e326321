package app.support;

public class VO extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
