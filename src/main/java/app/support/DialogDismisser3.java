package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.IntroActivity;

/**
 * The buttons of the intro's options dialog: either one closes it and the intro goes on with its login request.
 * Also a byte's unsigned value.
 */
public class DialogDismisser3 implements DialogCallback {

    public final IntroResponseHandler host;

    public DialogDismisser3(IntroResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onDialogShown(DialogFragment dialog) {
        dialog.dismiss();
        IntroActivity.onLoginComplete(host.activity);
    }

    @Override
    public void onDialogDismissed(DialogFragment dialog) {
        dialog.dismiss();
        IntroActivity.onLoginComplete(host.activity);
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xff;
    }
}
