package com.melvivio.nfilter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Follows whether a headset is plugged in, so that key buttons are read aloud only into a headset.
 */
public class HeadSetIntentReceiver extends BroadcastReceiver {
    private static HeadSetIntentReceiver instance;
    private final Context context;
    private boolean registered = false;
    private boolean headsetConnected = false;

    private HeadSetIntentReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized HeadSetIntentReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new HeadSetIntentReceiver(context);
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            headsetConnected = intent.getIntExtra("state", 0) == 1;
        }
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(AudioManager.ACTION_HEADSET_PLUG));
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isHeadsetConnected() {
        return headsetConnected;
    }
}
