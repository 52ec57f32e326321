package com.melvivio.nfilter;

import android.view.View;

/**
 * ClickListener that hides the delete button and changes the keypad state
 */
public class HideViewClickListener2 implements View.OnClickListener {
    public final KeypadView owner;

    @Override
    public void onClick(View v) {
        // Hide the Delete button
        KeypadView.getDeleteButton(owner).setVisibility(View.GONE);
        KeypadView.changeStateLong(owner, 203009789166367937L);
    }

    public HideViewClickListener2(KeypadView keypadView) {
        this.owner = keypadView;
    }
}
