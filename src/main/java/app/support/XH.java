package app.support;

public class XH extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
