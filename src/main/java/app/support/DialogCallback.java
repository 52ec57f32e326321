package app.support;

import androidx.fragment.app.DialogFragment;

public interface DialogCallback {
    
    void onDialogShown(DialogFragment dialog);
    void onDialogDismissed(DialogFragment dialog);

    static String decode(String text, short key) {
        return TextDecoder.decode(text, key);
    }
}
