/*
 * Carries a notice, an enable flag and an Intent captured when a date picker is shown, and hands
 * them back to NoticeDialogPresenter.onDatePicked together with the chosen date. onDateSet and
 * dispatch both go through handle, which selects its case by the action code modulo a
 * DispatchSeed-derived divisor. The static report, d and debug methods share a separate
 * dispatchStatic path.
 */
package app.support;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;

/**
 * 날짜 선택 후 콜백 처리
 */
public final class DateSelectListener implements DatePickerDialog.OnDateSetListener {
    /**
     * All four fields are fixed at construction, so one listener serves exactly one notice and one
     * intent.
     */
    public final NoticeDialogPresenter owner;
    public final BCNoticeModel notice;
    public final boolean enabled;
    public final Intent intent;

    public DateSelectListener(NoticeDialogPresenter owner, BCNoticeModel notice, boolean enabled, Intent intent) {
        this.owner = owner;
        this.notice = notice;
        this.enabled = enabled;
        this.intent = intent;
    }

    /**
     * The only case casts both arguments to String and returns null, so report, d and debug
     * produce no result for their callers.
     */
    public static Object dispatchStatic(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ DispatchSeed.get())) {
            case 2:
                {
                    String extra = (String) args[0];
                    String localizedMessage = (String) args[1];
                    return null;
                }
            default:
                return null;
        }
    }

    public static void report(final String extra, final String localizedMessage) {
        dispatchStatic(217318, extra, localizedMessage);
    }

    /**
     * d and debug pass their tag and message on unchanged as report's two arguments.
     */
    public static void d(String tag, String message) {
        report(tag, message);
    }

    public static void debug(String tag, String message) {
        report(tag, message);
    }

    private Object handle(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ DispatchSeed.get())) {
            case 3210:
                {
                    DatePicker view = (DatePicker) args[0];
                    int year = (Integer) args[1];
                    int month = (Integer) args[2];
                    int dayOfMonth = (Integer) args[3];
                    owner.onDatePicked(notice, enabled, intent, view, year, month, dayOfMonth);
                    return null;
                }
            default:
                return null;
        }
    }

    public Object dispatch(int action, Object... args) {
        return handle(action, args);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month reaches onDatePicked exactly as DatePickerDialog supplies it, which is
        // zero-based, so January arrives as 0.
        handle(245221, view, year, month, dayOfMonth);
    }
}
