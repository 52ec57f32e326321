/*
 * Holds static scan constants: a disabled flag, a default level of 1, and four strings decoded
 * once at class initialization through StringDecoder and Util.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.Util;

public final class ScanConstants {

	public static final boolean ENABLED = false;

	public static final String DECODER_TEXT	= StringDecoder.decode("");
	public static final String UTIL_TEXT	= Util.decode("");

	public static final int DEFAULT_LEVEL = 1;

	public static final String DECODER_VALUE = StringDecoder.decode("");

	public static final String UTIL_VALUE	= Util.decode("");



}
