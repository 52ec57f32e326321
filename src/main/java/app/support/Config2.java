/*
 * Holds two process-wide mutable statics; the private constructor blocks instances.
 */
package app.support;

public final class Config2 {
	private Config2() {
	}

	public static double ratio = 0;
	public static String label = "";
}
