package com.melvivio.nfilter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Lets a screen reader announce the character keypad screen's input field by its hint, before what it holds.
 */
public class AccessibilityDelegateImpl extends View.AccessibilityDelegate {
    public final InputOverlay owner;

    public AccessibilityDelegateImpl(InputOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (info.getText() == null || info.getText().length() <= 0) {
            info.setText(this.owner.accessibilityHint);
        } else {
            info.setText(this.owner.accessibilityHint + " " + info.getText());
        }
    }
}
