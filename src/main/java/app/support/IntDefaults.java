/*
 * Holds two public static int fields, both of which start at zero.
 */
package app.support;

public final class IntDefaults {

    public static int defaultValue;

    public static int count = 0;

    private IntDefaults() {
    }
}
