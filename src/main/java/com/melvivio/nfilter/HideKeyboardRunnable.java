package com.melvivio.nfilter;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardRunnable implements Runnable {
    public final SecureInputLayout owner;

    @Override
    public void run() {
        Activity activity = SecureInputLayout.getActivity(owner);
        String inputMethodService = ViewCleaner.decode("");
        
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(inputMethodService);
        imm.hideSoftInputFromWindow(owner.secondInputField.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public HideKeyboardRunnable(SecureInputLayout layout) {
        this.owner = layout;
    }
}
