package com.melvivio.nfilter;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the copy/cut/paste bar off a keypad screen's input field: the secret can't leave it that way.
 */
public class InputSelectionCallback implements ActionMode.Callback {

    public InputSelectionCallback(SecureInputLayout layout) {
    }

    public InputSelectionCallback(InputOverlay overlay) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
