package com.melvivio.nfilter.util;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The enlarged-key popup shown above a pressed key; it never takes focus from the keypad.
 */
public class NFilterPopupWindow extends PopupWindow {

    public NFilterPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, false);
        setTouchable(false);
    }
}
