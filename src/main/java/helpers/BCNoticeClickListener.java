package helpers;

import android.view.View;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity;

/** The notice's OK button listener that BCNoticeActivity_ binds: the click goes to the screen's onConfirmClicked. */
public final class BCNoticeClickListener implements View.OnClickListener {
    private final BCNoticeActivity activity;

    public BCNoticeClickListener(BCNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClicked(view);
    }
}
