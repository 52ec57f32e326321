package com.melvivio.nfilter;

import android.os.Build;
import android.view.View;

public class GridSelectClickListener implements View.OnClickListener {
    public final GridController target;

    @Override
    public void onClick(View v) {
        if (target.ready) {
            if (Build.VERSION.SDK_INT < 26) {
                target.selectKey(target.selectedKey);
            } else {
                target.selectKey(target.selectedKey, -1);
            }
        }
        target.finish();
    }

    public GridSelectClickListener(GridController gc) {
        this.target = gc;
    }
}
