/*
 * Forwards each click to the owner's ConfirmDialogHost.dispatchDelayed with one fixed value,
 * regardless of which view was clicked.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {
    public final ConfirmDialogHost owner;

    public ActionClickListener2(ConfirmDialogHost confirmDialogHost) {
        this.owner = confirmDialogHost;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialogHost.dispatchDelayed(this.owner, 660169175562888022L);
    }
}
