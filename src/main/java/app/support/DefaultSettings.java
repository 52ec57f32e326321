/*
 * Holds three shared static defaults, which a static initializer sets to zero and empty values.
 */
package app.support;

public class DefaultSettings {
    public static int counter;
    public static String label;
    public static float scale;

    static {
        counter = 0;
        scale = 0.0F;
        label = "";
    }
}
