package com.melvivio.nfilter;

import android.view.View;

public class KeypadStateClickListener implements View.OnClickListener {
    public final KeypadView owner;

    @Override
    public void onClick(View v) {
        KeypadView.changeStateLong(owner, 660169175562888022L);
    }

    public KeypadStateClickListener(KeypadView keypadView) {
        this.owner = keypadView;
    }
}
