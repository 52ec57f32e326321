package app.support;

public class PrimaryCounter {
    public static int value = 0;

}
