/*
 * Holds process-wide static settings in a class that cannot be instantiated.
 */
package app.support;

public final  class Settings2 {


    public static double scale = 0.0;
    public static int retryCount = 0;
    public static String label = "";

    private Settings2() {
    }
}
