package app.support;

public class SecondaryCounter {
    public static int value = 0;

}
