package app.support;

/**
 * The add-on's alert: whether it has been shown, and the event it hands to ArxanAlertDialog (the app runs under
 * remote control) under the guard's event extra.
 */
public final class AlertState {

    private AlertState() {
    }

    public static boolean alertShown;

    public static final String extraName = ServiceChecker.deviceId;

    public static final String extraValue = ServiceChecker.secondaryHost;
}
