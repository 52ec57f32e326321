/*
 * Dismisses any dialog as soon as either callback fires, and offers a helper that flattens ints
 * into bytes.
 */
package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.BaseActivity;

import java.nio.ByteBuffer;

public class DialogDismisser2 implements DialogCallback {

    final BaseActivity activity;

    public DialogDismisser2(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogShown(final DialogFragment dialog) {
            dialog.dismiss();
    }

    @Override
    public void onDialogDismissed(final DialogFragment dialog) {
            dialog.dismiss();
    }

    public static byte[] toByteArray(int[] intArray) {
        // Each int becomes four big-endian bytes, ByteBuffer's default order, so {1, 258} gives 00
        // 00 00 01 00 00 01 02.
        ByteBuffer byteBuffer = ByteBuffer.allocate(intArray.length * 4);
        for (int i : intArray) {
            byteBuffer.putInt(i);
        }
        return byteBuffer.array();
    }
}
