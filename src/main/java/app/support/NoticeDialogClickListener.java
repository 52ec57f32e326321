package app.support;

import android.content.DialogInterface;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity;

public final class NoticeDialogClickListener implements DialogInterface.OnClickListener {
    public final BCNoticeActivity activity;

    private Object handleDialogClick(int key, Object... params) {
        switch(key % (0xf5e88ddb ^ ModulusSource.modulus())) {
            case 3161: {
                DialogInterface dialog = (DialogInterface)params[0];
                int which = ((Integer)params[1]).intValue();
                this.activity.onDialogClicked(dialog, which);
            }
            default:
                return null;
        }
    }

    public NoticeDialogClickListener(BCNoticeActivity activity) {
        this.activity = activity;
    }

    public Object dispatch(int key, Object... params) {
        return this.handleDialogClick(key, params);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handleDialogClick(447671, dialog, which);
    }
}
