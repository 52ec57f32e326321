package com.melvivio.nfilter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells a keypad screen whether the device is on a Wi-Fi network, so it can warn before a secret is typed there.
 * The answer is read once when the checker is made; {@link #setConnected} overrides it.
 */
public class WifiChecker {
    private boolean connected;

    public WifiChecker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        connected = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean check() {
        return isConnected();
    }

    public boolean isWifiConnected() {
        return isConnected();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setChecked(boolean connected) {
        setConnected(connected);
    }

    public void setWifiConnected(boolean connected) {
        setConnected(connected);
    }
}
