/*
 * Holds one process-wide event listener and an enabled flag in static fields. Setting a listener
 * replaces the previous one, null clears it, and the flag starts false.
 */
package net.melvivio.d3o.callback;

public class LibraryCallbackHolder {

	private static LibraryEventListener callback;
	private static boolean enabled;

	public static void setCallback(LibraryEventListener listener) {
		callback = listener;
	}

    public static LibraryEventListener getCallback() {
        return callback;
    }

    public static void setEnabled(boolean enabled) {
        LibraryCallbackHolder.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
