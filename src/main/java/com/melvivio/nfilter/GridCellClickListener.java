/*
 * Routes a grid cell click to PadHost.handleGridClick with the two index arrays captured at
 * construction, after updating an active host's selection at its current index.
 */
package com.melvivio.nfilter;

import android.os.Build;
import android.view.View;

public class GridCellClickListener implements View.OnClickListener {
    public final PadHost host;
    public final int[] firstIndices;
    public final int[] secondIndices;

    public GridCellClickListener(PadHost pad, int[] arr, int[] arr2) {
        this.host = pad;
        this.firstIndices = arr;
        this.secondIndices = arr2;
    }

    @Override
    public void onClick(View view) {
        if (this.host.active) {
            // selectIndexAt with -1 is used from API 26 on, and older versions fall back to the
            // one-argument selectIndex.
            if (Build.VERSION.SDK_INT >= 26) {
                this.host.selectIndexAt(this.host.currentIndex, -1);
            } else {
                this.host.selectIndex(this.host.currentIndex);
            }
        }
        PadHost.handleGridClick(this.host, view, this.firstIndices, this.secondIndices);
    }
}
