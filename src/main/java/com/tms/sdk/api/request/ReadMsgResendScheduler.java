/*
 * Receives alarm broadcasts to resend pending read-message reports and limits how many resends run
 * in a row. A start action, sent with one of the two start constants, schedules an exact alarm 10
 * seconds ahead. That alarm arrives as ACTION_RESEND_RESEND, which sends the pending array through
 * ReadMsg.requestResend. A count stored in Prefs under PREF_READMSG_RESEND_COUNT links the two
 * paths: each resend raises it, a "000" response clears it, and a start that finds it at 5 clears
 * it without scheduling. An empty or missing pending array ends every action at once and leaves
 * the count unchanged.
 */
package com.tms.sdk.api.request;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.TMSUtil;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadMsgResendScheduler extends BroadcastReceiver {

    public static final String ACTION_RESEND_START_FROM_DEVICECERT  = "ACTION_RESEND_START_FROM_DEVICECERT";
    public static final String ACTION_RESEND_START_FROM_READMSG     = "ACTION_RESEND_START_FROM_READMSG";
    public static final String ACTION_RESEND_RESEND                 = "ACTION_RESEND_RESEND";

    /**
     * Ten thousand milliseconds: scheduleAlarmForResend adds this to the current wall-clock
     * millis, so a schedule made at time t fires at t + 10,000.
     */
    public static final long DEFAULT_SCHEDULE_TIME = 1000 * 10; // 10초

    /**
     * This limits resend deliveries, not successes: the start branch keeps scheduling only while
     * the stored count is 0 to 4.
     */
    public static final int MAX_READMSG_RESEND_COUNT = 5;
    public static final String PREF_READMSG_RESEND_COUNT = "PREF_READMSG_RESEND_COUNT";

    /**
     * The same request code, component and ACTION_RESEND_RESEND action are used by
     * checkRunningAlready and getPendingIntent, so both refer to one PendingIntent and cancel
     * removes the alarm that was set.
     */
    private static final int SCHEDULE_ALARM_UNIQUE_ID = 901231;

    /**
     * Assigned only in the start branch of onReceive; the resend branch does not use it.
     */
    private AlarmManager alarmManager;

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent when none
     * matches, so this reports whether a resend alarm is outstanding without making one; apps
     * targeting S or later must also state mutability, hence FLAG_IMMUTABLE.
     */
    private boolean checkRunningAlready(Context context){
        Intent intent = new Intent(context, ReadMsgResendScheduler.class);
        intent.setAction(ACTION_RESEND_RESEND);
        int FLAG;
        if(TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            FLAG = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        }else{
            FLAG = PendingIntent.FLAG_NO_CREATE;
        }
        PendingIntent pending = PendingIntent.getBroadcast(context, SCHEDULE_ALARM_UNIQUE_ID, intent, FLAG);
        return (pending != null);
    }

    /**
     * FLAG_UPDATE_CURRENT reuses any matching PendingIntent, so scheduling and cancelling act on
     * the one alarm slot.
     */
    private PendingIntent getPendingIntent(Context context){
        Intent intent = new Intent(context, ReadMsgResendScheduler.class);
        intent.setAction(ACTION_RESEND_RESEND);
        int FLAG;
        if(TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            FLAG = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }else{
            FLAG = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getBroadcast(context, SCHEDULE_ALARM_UNIQUE_ID, intent, FLAG);
    }

    /**
     * RTC_WAKEUP takes a wall-clock time and wakes the device, and setExactAndAllowWhileIdle lets
     * the alarm fire in idle mode.
     */
    private void scheduleAlarmForResend(Context context, AlarmManager alarmManager){
        Calendar calendar = Calendar.getInstance();
        long durationMillis = DEFAULT_SCHEDULE_TIME;

        calendar.setTimeInMillis(calendar.getTimeInMillis() + durationMillis);
        long setTimeInMills = calendar.getTimeInMillis();

        CLog.d("AlarmManager Scheduled, next alarm at "+ DateUtil.getMillisecondsToDate(setTimeInMills));

        CLog.i("Device os version: " + Build.VERSION.SDK_INT);

        // Exceptions, such as a SecurityException the platform raises when exact alarms are not
        // allowed, are only logged, so this start leaves no alarm behind.
        try {
            CLog.d("Alarm schedule using setExactAndAllowWhileIdle.");
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, setTimeInMills, getPendingIntent(context));
        }
        catch (Exception ignore){
            CLog.e(ignore.getMessage());
        }
    }

    @Override
    public void onReceive (Context context, Intent argIntent) {

        if(argIntent == null || TextUtils.isEmpty(argIntent.getAction()))
            return;

        final String action = argIntent.getAction();
        CLog.i("[onReceive] action="+action);

        // The array holds the read reports still waiting to be resent; null or empty means nothing
        // is pending.
        final JSONArray array = TMSUtil.getResendReadMsgArray(context);

        if(array == null || array.length() == 0){
            CLog.i("[ReadMsgResend] completed");
            return;
        }

        final Prefs prefs = new Prefs(context);

        // The count is read once here, before either branch, and both branches work from this
        // value.
        int resendCount = prefs.getInt(PREF_READMSG_RESEND_COUNT, 0);

        if(ACTION_RESEND_START_FROM_READMSG.equals(action)
            || ACTION_RESEND_START_FROM_DEVICECERT.equals(action)){

            CLog.i("[ReadMsgResend] resendCount="+resendCount);

            // Example: with counts 0 through 4 an alarm is set; at 5 the failure is logged and the
            // count goes back to 0, so the next start begins a new run of five.
            if(resendCount<MAX_READMSG_RESEND_COUNT) {
                alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
                // The outstanding alarm is cancelled first so that every start moves the single
                // alarm to 10 seconds from now.
                if (checkRunningAlready(context)) {
                    CLog.i("[ReadMsgResend] already Scheduled");
                    alarmManager.cancel(getPendingIntent(context));
                }
                scheduleAlarmForResend(context, alarmManager);
            }else{
                CLog.i("[ReadMsgResend] resend failed "+array.toString());
                // response 실패로도 더 이상 reSend 를 하지 않도록 reset 한다.
                prefs.putInt(PREF_READMSG_RESEND_COUNT, 0);
            }
        }else if(ACTION_RESEND_RESEND.equals(action)){
            // The count rises before the request is sent, so a resend that fails or never answers
            // "000" still counts: five such resends bring it to 5.
            prefs.putInt(PREF_READMSG_RESEND_COUNT, resendCount+1);

            new ReadMsg(context).requestResend(array, new APIManager.APICallback(){
                @Override
                public void response(String code, JSONObject json) {
                    CLog.i("[ReadMsgResend] code : "+code+" json : "+json.toString());
                    // "000" is the success code, the same one APIResult.isSuccess checks.
                    if("000".equals(code)){
                        // readMsg 가 성공적으로 Response 되기만 하면 Resending 을 다시는 하지 않는다.
                        prefs.putInt(PREF_READMSG_RESEND_COUNT, 0);
                    }
                }
            });
        }
    }

}
