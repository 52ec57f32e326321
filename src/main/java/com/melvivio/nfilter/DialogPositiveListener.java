/*
 * Handles button clicks on a BaseKeypad's dialog and acts only on the positive button.
 */
package com.melvivio.nfilter;

import android.content.DialogInterface;

public class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final BaseKeypad owner;

    public DialogPositiveListener(BaseKeypad baseKeypad) {
        this.owner = baseKeypad;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; other buttons do nothing.
        if (i == -1) {
            if (this.owner.dialog != null && this.owner.dialog.isShowing()) {
                this.owner.dialog.dismiss();
                dialogInterface.dismiss();
                this.owner.dialog = null;
            }
            // Dispatched even when the dialog is already null or not showing.
            this.owner.dispatchCode(990);
        }
    }
}
