package helpers;

import android.widget.CompoundButton;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity;

/**
 * The "don't show again" check box's listener that BCNoticeActivity_ binds: each change goes to the screen's
 * onCheckStateChanged.
 */
public final class BCNoticeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final BCNoticeActivity activity;

    public BCNoticeCheckChangeListener(BCNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onCheckStateChanged(isChecked);
    }
}
