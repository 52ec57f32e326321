/*
 * On an uncaught exception, stops a running scan: only when the engine state is SCAN does it mark
 * the library ready and call setActionStop with 0 and a decoded string; in any other state it does
 * nothing.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;

public class ScanStopHandler implements Thread.UncaughtExceptionHandler {
    public final BEngineLibraryHelper library;

    public ScanStopHandler(BEngineLibraryHelper parent) {
        library = parent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (DroidXState.getEngineState().equals(
                DroidXState.EngineState.ENGINE_STATE_SCAN)) {
            BEngineLibraryHelper.setReady(library, true);
            library.setActionStop(0, ScanResult.decode(""));
        }
    }
}
