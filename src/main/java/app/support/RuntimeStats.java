/*
 * Holds one shared static double that starts at 0.
 */
package app.support;

public class RuntimeStats {
    public static double scale = 0;
}
