package com.melvivio.nfilter.util;

import android.util.Log;

/**
 * The keypad's log: it writes only while {@link #debug} is set.
 */
public class NFilterLOG {
    public static boolean debug = false;

    public static void i(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }
}
