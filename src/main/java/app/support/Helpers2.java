/*
 * Final class with a private constructor, so it cannot be instantiated.
 */
package app.support;

public final class Helpers2 {
	private Helpers2() {
	}
}
