package com.melvivio.nfilter;

import android.view.View;

public class SecureKeypadClickListener implements View.OnClickListener {
    public final SecureKeypad target;

    @Override
    public void onClick(View v) {
        SecureKeypad.applyFocus(target, -5743565934200411539L);
    }

    public SecureKeypadClickListener(SecureKeypad keypad) {
        this.target = keypad;
    }
}
