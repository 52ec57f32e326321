package app.support;

public class wK extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
