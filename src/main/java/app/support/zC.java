package app.support;

public class zC extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
