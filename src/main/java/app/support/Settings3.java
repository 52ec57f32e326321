package app.support;

/**
 * The push SDK's servers and keys as the intro hands them to TMS.Builder. They are among the app's
 * hidden strings, so here they are empty: the SDK keeps the API server its manifest names, and the private
 * (MQTT) server is off.
 */
public final class Settings3 {

    private Settings3() {
    }

    public static String getServerUrl() {
        return "";
    }

    public static String getServerAppKey() {
        return "";
    }

    public static String getPrivateServerUrl() {
        return "";
    }

    public static String getPrivateServerKey() {
        return "";
    }
}
