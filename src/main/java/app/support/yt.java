package app.support;

public class yt extends DispatchSeed {
    public static int qM() {
        return value();
    }
}
