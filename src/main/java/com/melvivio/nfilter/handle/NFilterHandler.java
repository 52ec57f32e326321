package com.melvivio.nfilter.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvivio.nfilter.KeypadListener;

/**
 * Main-thread handler that hands each message to its keypad owner.
 */
public class NFilterHandler extends Handler {
    private KeypadListener owner;

    public NFilterHandler(KeypadListener owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner != null) {
            owner.handleMessage(msg);
        }
    }

    /** Drops the pending messages and the owner. */
    public void reset() {
        removeCallbacksAndMessages(null);
        owner = null;
    }
}
