package com.melvivio.nfilter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

/**
 * Masks the number or serial keypad screen's input a moment after a key: message 100 turns the last visible
 * character of the first field into a dot, message 200 that of the second field.
 */
public class MessageHandler extends Handler {
    private final NFilterNum number;
    private final NFilterSerialNum serial;

    public MessageHandler(NFilterNum activity) {
        super(Looper.getMainLooper());
        this.number = activity;
        this.serial = null;
    }

    public MessageHandler(NFilterSerialNum activity) {
        super(Looper.getMainLooper());
        this.number = null;
        this.serial = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SecureInputLayout layout = number != null ? NFilterNum.getKeyboardView(number) : NFilterSerialNum.keypadViewOf(serial);
        if (layout == null) {
            return;
        }
        if (msg.what == 100) {
            maskLast(layout.inputField);
        } else if (msg.what == 200) {
            maskLast(layout.secondInputField);
        }
    }

    private static void maskLast(EditText field) {
        if (field == null || field.getText().length() == 0) {
            return;
        }
        String text = field.getText().toString();
        text = text.substring(0, text.length() - 1) + '\u2022';
        field.setText(text);
        field.setSelection(text.length());
    }
}
