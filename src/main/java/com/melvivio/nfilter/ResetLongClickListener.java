package com.melvivio.nfilter;

import android.view.View;

public class ResetLongClickListener implements View.OnLongClickListener {
    public final TouchHost target;

    public ResetLongClickListener(TouchHost target) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        this.target.handler.removeMessages(0);
        this.target.handler.sendEmptyMessage(0);
        return true;
    }
}
