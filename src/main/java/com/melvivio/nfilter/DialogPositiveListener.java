package com.melvivio.nfilter;

import android.content.DialogInterface;

public class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final BaseKeypad owner;

    public DialogPositiveListener(BaseKeypad baseKeypad) {
        this.owner = baseKeypad;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == -1) {
            if (((BaseKeypad) this.owner).dialog != null && ((BaseKeypad) this.owner).dialog.isShowing()) {
                ((BaseKeypad) this.owner).dialog.dismiss();
                dialogInterface.dismiss();
                ((BaseKeypad) this.owner).dialog = null;
            }
            this.owner.dispatchCode(990);
        }
    }
}
