/*
 * Routes android.util.Log.isLoggable through an integer dispatch. isLoggable passes a fixed id and
 * unboxes whatever dispatch returns.
 */
package app.support;

import android.util.Log;

public final class LogGate {

    private LogGate() {}

    public static boolean isLoggable(String tag, int prio) {
        // The result is unboxed to boolean, so this relies on the fixed id reducing to case 2. Any
        // other case returns null, and unboxing null throws NullPointerException.
        return (Boolean) dispatch(291403, tag, prio);
    }

    public static Object dispatch(int id, Object... args) {
        switch (id % (0xf5e88ddb ^ DispatchSeed.seed())) {
            case 2:
                return Log.isLoggable((String) args[0], (Integer) args[1]);
            default:
                return null;
        }
    }

}
