/*
 * Exposes the ForegroundTracker held in DialogResultListener.defaultCallback.
 */
package app.support;

public class AppHolder {
    public static ForegroundTracker getInstance() {
        return DialogResultListener.defaultCallback;
    }
}
