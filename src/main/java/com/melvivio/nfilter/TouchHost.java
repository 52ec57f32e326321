package com.melvivio.nfilter;

import android.view.View;

/**
 * A keypad screen or keypad whose cancel button runs an action with a focus code, and that shows an info view.
 */
public interface TouchHost {
    void performAction(long code);

    View getInfoView();

    static void performAction(TouchHost host, long code) {
        host.performAction(code);
    }

    static View getInfoView(TouchHost host) {
        return host.getInfoView();
    }
}
