package app.support;

public class zR extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
