/*
 * Handles clicks on a ConfirmDialogHost's confirm control. When the host has haptics on, it
 * vibrates for the host's duration, then runs the static confirm step and dismisses the dialog.
 */
package com.melvivio.nfilter;

import android.os.Build;
import android.view.View;

public class ConfirmClickListener3 implements View.OnClickListener {
    public final ConfirmDialogHost owner;

    public ConfirmClickListener3(ConfirmDialogHost owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(this.owner.hapticEnabled){
            // API 26 and later call the two-argument vibrate with -1 as the second argument, and
            // older releases call the single-duration form.
            if (Build.VERSION.SDK_INT >= 26) { // oreo
                this.owner.vibrate(this.owner.vibrationDuration, -1);
            } else {
                this.owner.vibrate(this.owner.vibrationDuration);
            }
        }
        ConfirmDialogHost.confirm(this.owner);
        this.owner.dismiss();
    }
}
