/*
 * On click, hides the host's panel with View.GONE, which also removes it from layout. It then
 * stores a fixed long as the host's state through the static setState helper.
 */
package com.melvivio.nfilter;

import android.view.View;

public class HideViewClickListener implements View.OnClickListener {
    public final ConfirmDialogHost owner;

    public HideViewClickListener(ConfirmDialogHost owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialogHost.panelOf(this.owner).setVisibility(View.GONE);
        ConfirmDialogHost.setState(this.owner, 203009789166367937L);
    }
}
