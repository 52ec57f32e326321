package com.melvivio.nfilter;

import android.content.DialogInterface;

/**
 * The notice dialog's cancel button: the user chose not to type here, so the keypad screen closes.
 */
public class MessageDialogCancelListener implements DialogInterface.OnClickListener {
    public final NFilterDialog owner;

    public MessageDialogCancelListener(NFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NFilterDialog.getActivity(this.owner).finish();
    }
}
