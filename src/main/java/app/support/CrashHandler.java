/*
 * Hands every uncaught thread exception to Launcher.handleUncaught; isDebug stays null until
 * something assigns it.
 */
package app.support;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static Boolean isDebug;

	@Override
	public final void uncaughtException(Thread thread, Throwable exception) {
		Launcher.handleUncaught(thread, exception);
	}
}
