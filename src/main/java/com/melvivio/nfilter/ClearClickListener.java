package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;

/**
 * The number or serial keypad screen's clear button: empties the keypad's input and the screen's field.
 */
public class ClearClickListener implements View.OnClickListener {
    public final NFilterOnClickListener screen;
    private final NFilterNum number;
    private final NFilterSerialNum serial;

    public ClearClickListener(NFilterNum activity) {
        this.screen = activity;
        this.number = activity;
        this.serial = null;
    }

    public ClearClickListener(NFilterSerialNum activity) {
        this.screen = activity;
        this.number = null;
        this.serial = activity;
    }

    @Override
    public void onClick(View v) {
        BaseKeypad keypad = number != null ? number.engine : serial.screenController;
        if (keypad != null) {
            keypad.resetInput();
        }
        this.screen.onNFilterClick(new NFilterTO());
    }
}
