/*
 * Sends a click to the grid controller's action handler with one fixed action code; the clicked
 * view itself is not used.
 */
package com.melvivio.nfilter;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final GridController controller;

    public CloseClickListener(GridController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        GridController.performAction(this.controller, 7265331176354107495L);
    }
}
