/*
 * Holds fixed library values: version code 1, a false flag, and seven text constants produced
 * through the library manager when the class first loads.
 */
package net.melvivio.d3o.callback;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public final class LibraryConstants {
	public static final int versionCode = 1;
	public static final boolean enabledFlag = false;

	/**
	 * Each string is decoded once at class initialization and then shared by every reader.
	 */
	public static final String voidText = DroidXLibraryManager.decode("");
	public static final String ifText = DroidXLibraryManager.decode("");
	public static final String floatText = DroidXLibraryManager.decode("");
	public static final String elseText = DroidXLibraryManager.decode("");
	public static final String nullText = DroidXLibraryManager.decode("");
	public static final String newText = DroidXLibraryManager.decode("");
	public static final String superText = DroidXLibraryManager.decode("");
	
}
