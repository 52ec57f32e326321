package com.melvivio.nfilter;

import android.content.Context;
import android.view.View;

/**
 * The character keypad as its option-bar and confirm listeners see it: the vibration a button gives, and the
 * steps they run (dispatch a focus code, relay the keys, drop the popups). {@link NFilterKeypadView} is the one
 * keypad of this kind, and each step passes on to it.
 */
public abstract class ConfirmDialogHost extends BaseKeypad {
    public boolean hapticEnabled;
    public long vibrationDuration;

    public ConfirmDialogHost(Context context, String packageName, KeypadConfig config) {
        super(context, packageName, config);
        hapticEnabled = active;
        vibrationDuration = currentIndex;
    }

    public void dismiss() {
        NFilterKeypadView.dismissPopupsOf((NFilterKeypadView) this);
    }

    public static void dispatchDelayed(ConfirmDialogHost host, long code) {
        NFilterKeypadView.dispatchKeyOf((NFilterKeypadView) host, code);
    }

    public static void confirm(ConfirmDialogHost host) {
        dispatchDelayed(host, NFilter.DONEFOCUS);
    }

    public static void setState(ConfirmDialogHost host, long code) {
        dispatchDelayed(host, code);
    }

    public static View panelOf(ConfirmDialogHost host) {
        return NFilterKeypadView.getKeypadContainer((NFilterKeypadView) host);
    }

    public static void refreshView(ConfirmDialogHost host) {
        host.dismiss();
    }

    public static void setKeypadState(ConfirmDialogHost host, long state, boolean randomize) {
        NFilterKeypadView.setKeypadStateRandomizedOf((NFilterKeypadView) host, state, randomize);
    }
}
