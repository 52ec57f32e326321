package com.melvivio.nfilter;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The notice dialog's switch: keeps its state in the dialog.
 */
public class DialogToggleListener implements View.OnClickListener {
    public final NFilterDialog owner;

    public DialogToggleListener(NFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NFilterDialog.setEnabled(this.owner, ((CompoundButton) v).isChecked());
    }
}
