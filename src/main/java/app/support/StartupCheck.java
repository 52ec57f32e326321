package app.support;

import android.os.Debug;

/** The main screen's start-up check: whether a debugger is attached ({@link ServiceChecker#isDebug}). */
public final class StartupCheck {

    private StartupCheck() {
    }

    public static void run() {
        ServiceChecker.isDebug = Debug.isDebuggerConnected();
    }
}
