/*
 * Links a dialog's callbacks to the JsResult of a pending WebView script dialog. onDialogShown and
 * onDialogDismissed each pass a fixed code to onDialogResult. That method's selected case
 * dismisses the given DialogFragment and then cancels or confirms the script result.
 */
package app.support;

import android.webkit.JsResult;

import androidx.fragment.app.DialogFragment;

public class DialogResultListener implements DialogCallback {
    public static ForegroundTracker defaultCallback;
    final WebChromeDelegate owner;
    public final JsResult jsResult;

    public DialogResultListener(final WebChromeDelegate owner, final JsResult result) {
        this.owner = owner;
        this.jsResult = result;
    }

    private Object onDialogResult(int op, Object... args) {
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            // The branch is chosen by op modulo a divisor built from PcgRandom.seedInt().
            // Remainders other than 2298 and 3734 do nothing and return null. args[0] must be a
            // DialogFragment, and it is dismissed before the JsResult is answered.
            case 2298:
                ((DialogFragment) args[0]).dismiss();
                jsResult.cancel();
                break;
            case 3734:
                ((DialogFragment) args[0]).dismiss();
                jsResult.confirm();
                break;
            default:
                return null;
        }
        return null;
    }

    public Object invoke(int op, Object... args) {
        return onDialogResult(op, args);
    }

    @Override
    public void onDialogShown(DialogFragment fragment) {
        onDialogResult(466564, fragment);
    }

    @Override
    public void onDialogDismissed(DialogFragment fragment) {
        onDialogResult(196355, fragment);
    }
}
