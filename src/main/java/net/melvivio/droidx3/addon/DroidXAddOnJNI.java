package net.melvivio.droidx3.addon;

import android.content.Context;

/**
 * Entry points of the add-on's native library.
 */
public class DroidXAddOnJNI {

    /** Reads a package configuration the add-on fetched for the given context. */
    public static native String char_(String data, Context context);
}
