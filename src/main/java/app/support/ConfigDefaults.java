/*
 * Holds two mutable public static fields, a text label and a numeric scale, shared process-wide.
 */
package app.support;

public class ConfigDefaults {
    public static String label = "";
    public static double scale = 0.0;
}
