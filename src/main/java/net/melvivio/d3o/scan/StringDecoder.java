package net.melvivio.d3o.scan;

/**
 * String-hiding helper: returns the text it is given.
 */
public final class StringDecoder {

	public static String decode(String text) {
		return text;
	}
}
