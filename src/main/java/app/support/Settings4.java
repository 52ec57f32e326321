/*
 * Holds two mutable static settings shared by everything that reads this class: a retry count
 * starting at 3 and a threshold starting at 0.0.
 */
package app.support;

public class Settings4 {

    public static int retryCount = 3;

    public static double threshold = 0.0D;

}
