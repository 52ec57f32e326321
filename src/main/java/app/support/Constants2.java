package app.support;

public final class Constants2 {
    public static double defaultValue;

    private Constants2() {
    }
}
