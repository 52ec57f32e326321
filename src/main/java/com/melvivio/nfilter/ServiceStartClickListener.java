/*
 * On click, updates an active host's selection, refreshes its view, sets a keypad state flag, then
 * schedules a delayed dispatch with 1000.
 */
package com.melvivio.nfilter;

import android.os.Build;
import android.view.View;

public class ServiceStartClickListener implements View.OnClickListener {
    public final ConfirmDialogHost target;

    public ServiceStartClickListener(ConfirmDialogHost confirmDialogHost) {
        this.target = confirmDialogHost;
    }

    @Override
    public void onClick(View view) {
        if (this.target.active) {
            // API 26 and later pass -1 as the extra argument, and older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 26) {
                this.target.selectIndexAt(this.target.currentIndex, -1);
            } else {
                this.target.selectIndex(this.target.currentIndex);
            }
        }
        ConfirmDialogHost.refreshView(this.target);
        ConfirmDialogHost.setKeypadState(this.target, -339311549335331991L, true);
        ConfirmDialogHost.dispatchDelayed(this.target, 1000L);
    }
}
