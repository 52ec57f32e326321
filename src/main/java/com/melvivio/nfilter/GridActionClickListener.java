package com.melvivio.nfilter;

import android.view.View;

public class GridActionClickListener implements View.OnClickListener {
    public final GridController target;

    @Override
    public void onClick(View view) {
        GridController.handleClick(target, 660169175562888022L);
    }

    public GridActionClickListener(GridController gc) {
        this.target = gc;
    }
}
