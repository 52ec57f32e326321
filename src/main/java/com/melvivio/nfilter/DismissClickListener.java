/*
 * On click, hides the touch host's info view with View.GONE, which also frees its layout space,
 * then triggers the host's action handler with a fixed code.
 */
package com.melvivio.nfilter;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final TouchHost host;

    public DismissClickListener(TouchHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        TouchHost.getInfoView(this.host).setVisibility(View.GONE);
        TouchHost.performAction(this.host, 203009789166367937L);
    }
}
