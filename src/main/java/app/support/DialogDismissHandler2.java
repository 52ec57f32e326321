package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.BaseActivity;

public class DialogDismissHandler2 implements DialogCallback {
    public final BaseActivity activity;

    public DialogDismissHandler2(final BaseActivity activity) {
        this.activity = activity;
    }

    private Object dispatchDialogEvent(int opts, Object... args) {
        switch(opts % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2298:
                final DialogFragment dialogFragment2 = (DialogFragment) args[0];
                dialogFragment2.dismiss();
                return null;
            case 3734:
                final DialogFragment dialogFragment = (DialogFragment) args[0];

                dialogFragment.dismiss();
                activity.restoreState();
                return null;
            default:
                return null;
        }
    }

    public static int readBigEndianInt(final byte[] data, final int offset, final int length) {
        if (offset + length > data.length) {
            throw new IllegalArgumentException();
        }
        else {
            int result = 0;
            for (int i = 0; i < length; i = (i & 0x1) + (i | 0x1)) {
                result = (result << 8) + (data[offset + i] & 0xFF) - ((result << 8) & (data[offset + i] & 0xFF));
            }
            return result;
        }
    }

    public Object invokeDispatch(int opts, Object... args) {
        return this.dispatchDialogEvent(opts, args);
    }

    @Override
    public void onDialogShown(DialogFragment dialog) {
        this.dispatchDialogEvent(0x63700, dialog);
    }

    @Override
    public void onDialogDismissed(DialogFragment dialog) {
        this.dispatchDialogEvent(0x5dc25, dialog);
    }
}
