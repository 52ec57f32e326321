package com.melvivio.nfilter;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final NFilterDialog owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    public NoOpDialogListener(NFilterDialog dialog) {
        this.owner = dialog;
    }
}
