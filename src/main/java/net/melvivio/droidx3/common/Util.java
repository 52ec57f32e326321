package net.melvivio.droidx3.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class Util {

    /** String-hiding helper: returns the text it is given. */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
