package com.melvivio.nfilter;

import android.content.Context;
import android.view.View;

/**
 * The serial-number keypad (NFilter's KEYPADSERIALNUM, on the NFilterSerialNum screen and, as
 * {@link GridController}, inline). It is the digit keypad of {@link SecureKeypad}; its digit keys enter their
 * digit on a tap, or on release of the touch when the keypad takes touches.
 */
public class PadHost extends SecureKeypad {
    public PadHost(Context context, KeypadConfig config) {
        super(context, config);
    }

    public PadHost(Context context, String packageName, KeypadConfig config) {
        super(context, packageName, config);
    }

    @Override
    public boolean initLayout(ScreenLayoutHelper helper) {
        if (!super.initLayout(helper)) {
            return false;
        }
        int[] order = loadDigitOrder();
        for (View key : buttons) {
            if (key == null) {
                continue;
            }
            if (config.isTouchInput()) {
                key.setOnTouchListener(new PadTouchListener(this, order, order));
            } else {
                key.setOnClickListener(new GridCellClickListener(this, order, order));
            }
        }
        return true;
    }

    public static void handleGridClick(PadHost host, View key, int[] digits, int[] otherDigits) {
        handleDigitPress(host, key, digits);
    }

    public static void onKeyPressed(PadHost host, View key) {
        key.setPressed(true);
    }

    public static void onKeyReleased(PadHost host, View key, int[] digits, int[] otherDigits) {
        handleDigitPress(host, key, digits);
    }

    public static void restoreKeyView(PadHost host, View key) {
        key.setPressed(false);
    }
}
