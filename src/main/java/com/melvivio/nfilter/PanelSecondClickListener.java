package com.melvivio.nfilter;

import android.view.View;

public class PanelSecondClickListener implements View.OnClickListener {
    public final InputPanel target;

    @Override
    public void onClick(View v) {
        InputPanel.handleClick(target, -5743565934200411539L);
    }

    public PanelSecondClickListener(InputPanel panel) {
        this.target = panel;
    }
}
