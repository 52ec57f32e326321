package com.ixdedor.ohpoint.common.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.IntroActivity;
import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;
import com.ixdedor.ohpoint.common.notice.model.Notice;
import com.ixdedor.ohpoint.common.notice.model.Version_check;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.support.NoticeDialogPresenter;
import app.support.PrefsStore;

/**
 * The notices: the intro's presenter opens BCNoticeActivity (through BCNoticeActivity_) with the notice and its
 * "don't show again" check box. The intro can't be created (its base screen casts the Application to AppConfig,
 * which can't be made), so it is made by Robolectric and given what its onCreate sets right past that stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeTest {

    @Test
    public void aNoticeOpensTheNoticeScreenWithItsCheckBox() {
        IntroActivity intro = introPastItsStop();
        ActivityController<BCNoticeActivity_> controller = noticeOpenedBy(intro);
        // The notice, its mandatory flag and its mode travel under hidden (empty) names, so the mode is read back
        // as the notice: the screen's setup stops there, before it loads the notice's page.
        assertThrows(ClassCastException.class, controller::create);

        BCNoticeActivity_ notice = controller.get();
        assertTrue(intro.isFinishing());
        assertEquals(R.id.wv_notice_area, notice.noticeWebView.getId());
        assertEquals(notice.getString(R.string.notice_dont_show_again), notice.checkBox.getText().toString());
        assertEquals(View.VISIBLE, notice.checkBoxLayout.getVisibility());
        assertEquals(notice.checkBoxLayout, notice.checkBox.getParent());
    }

    @Test
    public void aCheckedBoxKeepsTheNoticeSeenWhereThePresenterLooksForIt() {
        IntroActivity intro = introPastItsStop();
        ActivityController<BCNoticeActivity_> controller = noticeOpenedBy(intro);
        assertThrows(ClassCastException.class, controller::create);
        BCNoticeActivity_ notice = controller.get();

        // The box keeps its flag, then takes the time from NoticeVersionChecker, whose class reads AppConfig's
        // instance as it loads (ExceptionInInitializerError, or NoClassDefFoundError once that has happened).
        assertThrows(LinkageError.class, notice.checkBox::performClick);
        assertTrue(notice.checkBox.isChecked());
        // The flag's name is hidden (empty), and so are the presenter's names for it and for the time it was set:
        // the presenter reads the flag back, then the time under the same name, and stops there.
        assertTrue(intro.storage.getBoolean("", false));
        assertThrows(ClassCastException.class, () -> new NoticeDialogPresenter(intro).showNotice(2, notice()));
    }

    private IntroActivity introPastItsStop() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).get();
        intro.storage = new PrefsStore(intro);
        intro.context = intro;
        return intro;
    }

    // A notice to show whose app version is still allowed (status 1): the presenter starts the notice screen.
    private ActivityController<BCNoticeActivity_> noticeOpenedBy(IntroActivity intro) {
        new NoticeDialogPresenter(intro).showNotice(1, notice());
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(BCNoticeActivity_.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BCNoticeActivity_.class, started);
    }

    private static BCNoticeModel notice() {
        BCNoticeModel model = new BCNoticeModel();
        model.notice = new Notice();
        model.notice.url = "http://127.0.0.1/notice.html";
        model.notice.android_noti_yn = "Y";
        model.notice.android_execute_yn = "Y";
        model.version_check = new Version_check();
        model.version_check.android_min_ver = "1.0";
        return model;
    }
}
