/*
 * Follows the same pattern as the rooting failure handler for library threads, but without the
 * opening error log: it logs each stack frame's method name and, unless one of them equals a
 * decoded constant, posts a ScanState with flags -1 and last error 11.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.Util;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;
import net.melvivio.droidx3.provide.Const;

public class LibraryScanFailureHandler implements Thread.UncaughtExceptionHandler{
    public final BEngineLibraryHelper library;

    public LibraryScanFailureHandler(BEngineLibraryHelper parent) {
        library = parent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {

        boolean isCheckException = false;

        StackTraceElement[] stes = e.getStackTrace();

        for (StackTraceElement ste : stes) {
            DXLog.LOGD(Const.decode(""),
                    Util.decode("") + ste.getMethodName());
            if (ste.getMethodName().equals(Const.decode("")))
                isCheckException = true;
        }

        // One matching frame anywhere in the trace is enough to suppress the report.
        if (!isCheckException) {
            ScanState newState = new ScanState(library);
            ScanState.setFlags(newState, -1);
            ScanState.setLastError(newState, 11);

            BEngineLibraryHelper.postTask(library, newState);
        }
    }
}
