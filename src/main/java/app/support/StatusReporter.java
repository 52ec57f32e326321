/*
 * Passes DefaultSettings.scale minus Settings2.retryCount % 10, truncated to int, to
 * ErrorReporter2.repeatTrack.
 */
package app.support;

public class StatusReporter {
    public static void reportStatus(int status) {
        float count = GlobalState.count;
        ErrorReporter2.repeatTrack((int) (DefaultSettings.scale - Settings2.retryCount % 10));
    }
}
