/*
 * Forwards a notice dialog's cancel event to its presenter, passing along the notice, close flag,
 * id and intent captured at construction. Cancelling thus follows the same onDialogDismissed path
 * as other dismissals.
 */
package app.support;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;

public final class NoticeCancelListener implements DialogInterface.OnCancelListener {
    public final NoticeDialogPresenter owner;
    public final BCNoticeModel notice;
    public final boolean closeOnCancel;
    public final Long noticeId;

    public final Intent intent;

    public NoticeCancelListener(NoticeDialogPresenter owner,
                                BCNoticeModel notice,
                                boolean closeOnCancel,
                                Long noticeId,
                                Intent intent) {
        this.owner = owner;
        this.notice = notice;
        this.closeOnCancel = closeOnCancel;
        this.noticeId = noticeId;
        this.intent = intent;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The dialog is passed last so the presenter can act on it after reading the captured
        // values.
        owner.onDialogDismissed(notice, closeOnCancel, noticeId, intent, dialog);
    }

    /**
     * True only when MainResponseListener.isAppUid() holds and
     * ReflectFieldChecker.matchesStaticField() does not; the second check is skipped when the
     * first is false.
     */
    public static boolean shouldShowNotice() {
        return MainResponseListener.isAppUid() && !ReflectFieldChecker.matchesStaticField();
    }
}
