/*
 * Process-wide mutable statics that start at zero or the empty string.
 */
package app.support;

public class GlobalState {
    public static double ratio = 0;
    public static int count = 0;
    public static String label = "";
}
