/*
 * Uncaught-exception handler that logs the method name of each stack frame. Unless a frame's
 * method name matches one fixed string, it hands the engine helper a message with type -1 and
 * message type 11 and starts a worker for it.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;
import net.melvivio.droidx3.provide.Const;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public final BEngineHelper engineHelper;

	public CrashHandler(BEngineHelper engineHelper) {
		this.engineHelper = engineHelper;

	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		StackTraceElement[] errorElements = e.getStackTrace();
		boolean isAdb = false;
		for (StackTraceElement element : errorElements) {
			DXLog.LOGD(Const.decode(""), Const.decode("") + element.getMethodName());
			if (element.getMethodName().equals(Const.decode(""))) {
				isAdb = true;
			}
		}

		// One matching frame anywhere in the trace is enough to suppress the message.
		if (!isAdb) {
			EngineMessageData data = new EngineMessageData(engineHelper);
			EngineMessageData.setType(data, -1);
			EngineMessageData.setMessageType(data, 11);
			BEngineHelper.startWorkerOf(engineHelper, data);
		}
	}
}
