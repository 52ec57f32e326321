/*
 * On click, updates an active InputPanel's selection at its current index with the call suited to
 * the API level, then resets the panel.
 */
package com.melvivio.nfilter;

import android.os.Build;
import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    public final InputPanel owner;

    public ResetClickListener(InputPanel inputPanel) {
        this.owner = inputPanel;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.active) {
            // selectIndexAt is used from API 26 on; older devices use selectIndex.
            if (Build.VERSION.SDK_INT >= 26) {
                this.owner.selectIndexAt(this.owner.currentIndex, -1);
            } else {
                this.owner.selectIndex(this.owner.currentIndex);
            }
        }
        this.owner.reset();
    }
}
