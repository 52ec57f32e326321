/*
 * Closes dialogs from their callbacks. When a dialog is shown it is dismissed at once. When it is
 * dismissed it is dismissed again, and then the held activity is asked to restore its state. Calls
 * arrive through the overridden callbacks or through the selector-based dispatch.
 */
package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.BaseActivity;

public class FragmentDismisser implements DialogCallback {
    public final BaseActivity activity;

    public FragmentDismisser(final BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * The selector is reduced modulo a key-derived divisor, and only two remainders do anything;
     * both need args[0] to be a DialogFragment. A negative selector gives a non-positive
     * remainder, so it falls to the default and returns null.
     */
    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xf5e88ddb ^ DispatchKeySource.nextInt())) {
            case 2298:
                onDialogShown((DialogFragment) args[0]);
                break;
            case 3734:
                onDialogDismissed((DialogFragment) args[0]);
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onDialogShown(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    public void onDialogDismissed(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        // Runs after dismiss is called, so the activity restores its state once the dialog is
        // already closing.
        activity.restoreState();
    }
}
