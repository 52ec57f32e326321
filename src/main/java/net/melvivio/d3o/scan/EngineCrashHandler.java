/*
 * Handles an uncaught exception on an engine thread: it logs an error and each stack frame's
 * method name, then reports a failure to the engine helper unless some frame's method name equals
 * a decoded constant.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class EngineCrashHandler implements Thread.UncaughtExceptionHandler {
    public final BEngineHelper engine;

    public EngineCrashHandler(BEngineHelper parent) {
        engine = parent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {

        DXLog.LOGE(DroidXState.decode(""), DroidXState.decode(""));

        boolean isCheckException = false;

        StackTraceElement[] stes = e.getStackTrace();

        for (StackTraceElement ste : stes) {
            DXLog.LOGD(DroidXState.decode(""),
                    DroidXState.decode("") + ste.getMethodName());
            if (ste.getMethodName().equals(DroidXState.decode("")))
                isCheckException = true;
        }

        if (!isCheckException) {
            EngineMessageData md = new EngineMessageData(engine);
            // Type -1 with message type 9 is, in EngineMessageHandler2, a failed rooting check
            // that is not retried, because hasPendingResult needs a type below -1.
            EngineMessageData.setType(md, -1);
            EngineMessageData.setMessageType(md, 9);

            BEngineHelper.startWorkerOf(engine, md);
        }
    }
}
