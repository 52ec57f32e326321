package com.melvivio.nfilter;

import android.view.View;

public class PanelClickListener implements View.OnClickListener {
    public final InputPanel target;

    public PanelClickListener(InputPanel panel) {
        this.target = panel;
    }

    @Override
    public void onClick(View v) {
        InputPanel.handleClick(target, 660169175562888022L);
    }
}
