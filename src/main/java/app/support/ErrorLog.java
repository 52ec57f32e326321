/*
 * Forwards a completed Task to IntroActivity and offers static error-logging helpers, both routed
 * through op-code dispatchers. Each dispatcher takes the op code modulo a value derived from
 * PcgRandom.seedInt() and acts only when the remainder matches its case label.
 */
package app.support;

import com.ixdedor.ohpoint.activity.IntroActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ErrorLog implements OnCompleteListener {

    public static int STATE_FIRST = 1;
    public static int STATE_SECOND = 2;
    public static int STATE_THIRD = 3;

    public final IntroActivity activity;

    public ErrorLog(IntroActivity introActivity) {
        activity = introActivity;
    }

    private Object dispatchComplete(int op, Object... args) {
        // Only a remainder of 3168 passes the Task to activity.onTokenLoaded; any other remainder
        // does nothing and returns null.
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3168: {
                final Task data = (Task) args[0];
                activity.onTokenLoaded(data);
                return null;
            }
        }
        return null;
    }

    public static Object dispatchLog(int op, Object... args) {
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2: {
                final String tag = (String) args[0];
                final String msg = (String) args[1];
                // the formatted message is built but not written anywhere
                StringBuilder head =
                        new StringBuilder(
                                String.format(BuildInfo.decode("", (short) (RandomSource.nextInt2() ^ 0xffffb7a3)),
                                        new Object[]{IntroResetTask.callerLine()})).append(msg);
                return null;
            }
        }
        return null;
    }

    /**
     * e and error both end here, so all three share one dispatch path with a fixed op code.
     */
    public static void logMessage(final String tag, final String msg) {
        dispatchLog(321037, tag, msg);
    }

    public static void e(String tag, String message) {
        logMessage(tag, message);
    }

    public static void error(String tag, String message) {
        logMessage(tag, message);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchComplete(i, objects);
    }

    @Override
    public final void onComplete(Task task) {
        // Completion enters the instance dispatcher with its own op code, the same path dispatch
        // uses for callers that supply one.
        dispatchComplete(413105, task);
    }
}
