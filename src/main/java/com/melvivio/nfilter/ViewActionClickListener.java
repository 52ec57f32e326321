/*
 * Calls onDelete on the owning SecureKeypad for every click, ignoring which view was clicked.
 */
package com.melvivio.nfilter;

import android.view.View;

public class ViewActionClickListener implements View.OnClickListener {
    public final SecureKeypad owner;

    public ViewActionClickListener(SecureKeypad secureKeypad) {
        this.owner = secureKeypad;
    }

    @Override
    public void onClick(View view) {
        this.owner.onDelete();
    }
}
