package app.support;

import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;

/** What the notice check reports to the screen that asked for it, and the steps of the notice it shows. */
public interface NoticeCallback {

    Object dispatchAction(int id, Object... args);

    /** The notice to show with its state (negative: none could be read). */
    void showNotice(int totalCount, BCNoticeModel noticeModel);

    void onStart();

    void onBack();

    void refresh();

    void onFinish();
}
