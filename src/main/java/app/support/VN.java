package app.support;

public class VN extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
