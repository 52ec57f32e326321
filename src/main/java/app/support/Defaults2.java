/*
 * Holds a single mutable static string that any code can read or reassign.
 */
package app.support;

public class Defaults2 {
    public static String defaultValue = "";
}
