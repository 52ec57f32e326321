/*
 * Handles an uncaught exception on a library thread: it logs an error and each stack frame's
 * method name, then posts a new ScanState to the library helper unless some frame's method name
 * equals a decoded constant.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class LibraryRootingFailureHandler implements Thread.UncaughtExceptionHandler{

    public final BEngineLibraryHelper library;

    public LibraryRootingFailureHandler(BEngineLibraryHelper parent) {
        library = parent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        DXLog.LOGE(
                RootingResult.decode(""),
                ServiceCallbackController.decode(""));

        boolean isCheckException = false;

        StackTraceElement[] stes = e.getStackTrace();

        for (StackTraceElement ste : stes) {
            DXLog.LOGD(RootingResult.decode(""),
                    ServiceCallbackController.decode("") + ste.getMethodName());
            if (ste.getMethodName().equals(RootingResult.decode("")))
                isCheckException = true;
        }

        if (!isCheckException) {
            ScanState newState = new ScanState(library);
            // Flags -1 and last error 9 form the failure report; 9 is the same code that
            // EngineCrashHandler uses as the message type for its report.
            ScanState.setFlags(newState, -1);
            ScanState.setLastError(newState, 9);

            BEngineLibraryHelper.postTask(library, newState);
        }
    }
}
