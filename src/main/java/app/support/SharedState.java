/*
 * Holds three mutable static fields shared across the app, plus a check that ignores its argument.
 */
package app.support;

public class SharedState {

    public static String xRSP_TP_CD = "";

    public static String text = "";

    public static double isHostCommWithCardToken = 0.0;

    // 항상 비활성 상태를 반환한다
    public static boolean isEnabled(int value) {
        return false;
    }

}
