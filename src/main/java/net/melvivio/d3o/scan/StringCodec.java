package net.melvivio.d3o.scan;

/**
 * String-hiding helper: returns the text it is given.
 */
public final class StringCodec {

	public static String decode(String text) {
		return text;
	}
}
