/*
 * Holds one mutable static double field that starts at zero.
 */
package app.support;

public final class Defaults3 {
    public static double zeroValue = 0.0d;

    private Defaults3() {
    }
}
