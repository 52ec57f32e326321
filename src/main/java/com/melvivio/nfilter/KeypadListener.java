package com.melvivio.nfilter;

import android.os.Message;

/**
 * Owner of an {@link com.melvivio.nfilter.handle.NFilterHandler}: handles the messages posted to it.
 */
public interface KeypadListener {
    void handleMessage(Message msg);
}
