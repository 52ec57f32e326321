/*
 * Sends a click on the view it is attached to into the keypad view's action handler, always with
 * the same fixed action code.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final KeypadView keypadView;

    public ActionClickListener(KeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public void onClick(View v) {
        KeypadView.performAction(this.keypadView, -5743565934200411539L);
    }
}
