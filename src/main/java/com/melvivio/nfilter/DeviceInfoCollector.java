package com.melvivio.nfilter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the notice a keypad screen shows when it is opened on a Wi-Fi network: the title, message and button
 * texts, under the keys NFilterDialog reads. {@link #decode}, {@link #H} and {@link #decodeName} are hidden-text
 * helpers of the keypad: the texts they are handed are empty in this tree and are returned as given.
 */
public class DeviceInfoCollector {

    public static String decode(String text) {
        return text;
    }

    public static String H(String text) {
        return text;
    }

    public static String decodeName(String text) {
        return text;
    }

    public Map<String, String> collect(Context context) {
        Map<String, String> info = new HashMap<String, String>();
        info.put(decode(""), context.getString(R.string.nf_wifi_title));
        info.put(H(""), context.getString(R.string.nf_wifi_message));
        info.put(decodeName(""), context.getString(R.string.nf_ok));
        info.put(decode(""), context.getString(R.string.nf_cancel));
        return info;
    }
}
