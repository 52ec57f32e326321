package app.support;

/**
 * The tamper guard's state. What its checks found (isDebug, isRooted: the scan library's root check sets this
 * one), whether a guard event has been reported (loggingEnabled) and whether the app runs for debugging
 * (debugMode): the screens close themselves while either of the last two holds. Also the extra under which an
 * event travels to GuardService and ArxanAlertDialog, and the events those two tell apart; these names are
 * among the app's hidden strings, so here they are empty.
 */
public class ServiceChecker {

    public static boolean loggingEnabled;

    public static boolean debugMode;

    public static boolean isDebug;

    public static boolean isRooted;

    public static final String deviceId = "";

    public static final String primaryHost = "";

    public static final String secondaryHost = "";

    public static final String tokenKey = "";
}
