/*
 * Prefixes a view's accessibility text with the owning layout's accessibility label, so a screen
 * reader hears the label first and then any text the view already reported.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityTextDelegate extends View.AccessibilityDelegate {
    public final SecureInputLayout owner;

    public AccessibilityTextDelegate(SecureInputLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // With no reported text, the label alone becomes the node text.
        if (info.getText() == null || info.getText().length() <= 0) {
            info.setText(this.owner.accessibilityLabel);
        } else {
            info.setText(new StringBuilder().insert(0, this.owner.accessibilityLabel).append(NFilterDialog.xorDecode("")).append(info.getText()).toString());
        }
    }
}
