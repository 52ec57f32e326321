/*
 * Uploads locally stored API logs ("A") and private logs ("P") to "collectLog.m", one day at a
 * time from an inquiry date forward, then prunes the days it sent. getParam reads both kinds from
 * TMSDB, turning API rows into objects and folding private rows into groups keyed by the first two
 * characters of their time. request skips the call when no row was found. On code "000",
 * requiredResultProc deletes the sent days, stores today as the new "yesterday" key and sets
 * "oneday_log" to "Y".
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.database.Cursor;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.Logs;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 호출시 전송될 로그
 * Private 전송되는 로그 설명
 */
public class CollectLog extends BaseRequest
{
    public CollectLog(Context context)
    {
        super(context);
    }

    /**
     * Returns the key with the largest value, and on ties the key iterated last wins. An empty
     * map, or one whose values are all below zero, yields "". Example: {a=600, b=3000} gives "b".
     */
    private String getMaxTime(HashMap<String, Long> log)
    {
        long max = 0;
        String maxValue = "";

        Iterator<String> iter = log.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            long time = log.get(key);
            if (max <= time)
            {
                max = time;
                maxValue = key;
            }
        }

        return maxValue;
    }

    /**
     * Starts at the stored "yesterday" date and deletes one day's logs per pass, advancing a day
     * each time, for as many passes as diffOfDate reports up to today. It then records today as
     * the next start date and marks the daily upload done. An exception in the loop returns false
     * with both keys untouched.
     */
    private boolean requiredResultProc(JSONObject responseRoot)
	{
    	try
		{
            String date = DataKeyUtil.getDBKey(mContext, "yesterday");
            long dateDiff = DateUtil.diffOfDate(date, DateUtil.getNowDateMo());
            for(int i = 0; i < dateDiff; i++)
            {
                mDB.deleteLog(date);
                date = DateUtil.getTomorrowDate(date);
            }

            DataKeyUtil.setDBKey(mContext, "yesterday", DateUtil.getNowDateMo());

            DataKeyUtil.setDBKey(mContext, "oneday_log", "Y");
		}
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
	}

    /**
     * Keeps the larger of the existing value and the new one under the key, so a state visited
     * several times keeps only its longest gap. Example: a key holding 500 that is given 300 stays
     * at 500.
     */
    private void setHashMapDate(HashMap<String, Long> map, long date, String time)
    {
        if (map.containsKey(time) == true)
        {
            long originDate = Long.valueOf(map.get(time));

            if (date < originDate)
            {
                date = originDate;
            }
        }

        map.put(time, date);
    }

    /**
     * Returns null when neither log kind yields a row on any day in the range, or when JSON
     * building fails.
     */
    public JSONObject getParam(String inquiryDate)
    {
        try
        {
            HashMap<String, Long> log = new HashMap<>();

            boolean isValid = false;
            JSONObject rootLogs = new JSONObject();
            String now = DateUtil.getNowDateMo();
            String date = inquiryDate;    // yesterday
            long dateDiff = DateUtil.diffOfDate(inquiryDate, now);

            /**
             * 로그 만들기
             */

            // 0 번이면 A, privateLogs 면 1번
            for (int i = 0; i < 2; i++)
            {
                JSONObject dateLogObj = new JSONObject();
                JSONObject logObj = new JSONObject();
                JSONArray logArr = new JSONArray();
                StringBuilder builder = new StringBuilder(1024);
                StringBuilder keyTimeBuilder = new StringBuilder(1024);
                Cursor cursor = null;
                String prevTime = "000000";
                String prevKeyTime = "00";
                String prevLog = "-1";
                int index = 0;
                boolean isSuccess = false;
                String logType = "";

                for (int j = 0; j < dateDiff; j++)
                {
                    if (i == 0)
                    {
                        cursor = mDB.selectLog("A", date);
                        logType = "apiLogs";
                    }
                    else if (i == 1)
                    {
                        cursor = mDB.selectLog("P", date);
                        logType = "privateLogs";
                    }

                    while(cursor.moveToNext())
                    {
                        isSuccess = true;
                        Logs l = new Logs(cursor);

                        // A row is sent only if its own flag matches and the collection flag
                        // stored by device certification is "Y". Otherwise it is read, and still
                        // counts toward isSuccess, but is not sent.
                        if("A".equals(l.logFlag)
                        && "Y".equals(DataKeyUtil.getDBKey(mContext, "api_log_flag")))
                        {

                            logObj.put("time", l.time);
                            logObj.put("api", l.api);
                            logObj.put("param", l.param);
                            logObj.put("result", l.result);
                            logArr.put(logObj);

                            logObj = new JSONObject();
                        }
                        else if("P".equals(l.logFlag)
                        && "Y".equals(DataKeyUtil.getDBKey(mContext, "private_log_flag")))
                        {
                            // The gap between consecutive rows, from diffOfTime, is charged to the
                            // earlier row's private log value in the map. getMaxTime can then name
                            // the value held longest within the group.
                            String time = l.time;
                            String keyTime = time.substring(0, 2);

                            long difftime_milisecond = DateUtil.diffOfTime(prevTime, time, date);

                            if (keyTime.equals(prevKeyTime) || prevLog.equals("-1"))
                            {
                                builder.append(l.privateLog);

                                if (prevLog.equals("-1") == false)
                                {
                                    setHashMapDate(log, difftime_milisecond, prevLog);
                                }
                            }
                            else
                            {
                                // On a group change, the finished group is stored under its key,
                                // keeping at most its last 10 characters, and its longest-held
                                // value is appended to the "|" list. Example: rows 090000 "a",
                                // 091000 "b", 100000 "c" store "09":"ab", charge "b" with the gap
                                // to 100000, and append "b|".
                                String data = builder.toString();
                                if(data.length() >= 10)
                                {
                                    data = data.substring(data.length()-10, data.length());
                                }

                                setHashMapDate(log, difftime_milisecond, prevLog);
                                logObj.put(prevKeyTime, data);
                                builder.delete(0, builder.length());
                                builder.append(l.privateLog);

                                keyTimeBuilder.append(getMaxTime(log) + "|");
                                log.clear();
                            }

                            // index counts rows of the current day, matching getCount of the
                            // current cursor, so this check finds the day's last row.
                            if (cursor.getCount() - 1 == index)
                            {
                                // The day's last row flushes the open group and writes "S", the
                                // "|"-joined list minus its trailing separator. In the example,
                                // the last group's empty map adds "", so the list reads "b||" and
                                // "S" becomes "b|".
                                String data = builder.toString();
                                if(data.length() >= 10)
                                {
                                    data = data.substring(data.length()-10, data.length());
                                }

                                keyTimeBuilder.append(getMaxTime(log) + "|");
                                logObj.put(keyTime, data);
                                logObj.put("S", keyTimeBuilder.toString().substring(0, keyTimeBuilder.length() - 1));
                            }

                            prevLog = l.privateLog;
                            prevTime = time;
                            prevKeyTime = keyTime;
                            index++;
                        }
                    }

                    // API logs are put under the date as the array built so far. Private logs are
                    // put under the date as that day's object, and then every grouping variable is
                    // reset so the next day starts clean.
                    if(i == 0)
                    {
                        dateLogObj.put(date, logArr);
                        date = DateUtil.getTomorrowDate(date);
                    }
                    else if(i == 1)
                    {
                        dateLogObj.put(date, logObj);
                        logObj = new JSONObject();
                        builder.delete(0, builder.length());
                        keyTimeBuilder.delete(0, keyTimeBuilder.length());
                        log.clear();
                        prevTime = "000000";
                        prevKeyTime = "00";
                        prevLog = "-1";
                        index = 0;
                        date = DateUtil.getTomorrowDate(date);
                    }

                }

                rootLogs.put(logType, dateLogObj);

                date = inquiryDate;
                // A single row in either kind is enough for the whole payload to be sent.
                isValid = isValid || isSuccess;
            }

            if(isValid == false)
            {
                return null;
            }

            return rootLogs;

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public void request(String inquiryDate, final APIManager.APICallback listener)
    {
        try
        {
            JSONObject param = getParam(inquiryDate);
            // With no payload nothing is posted and the listener is never called.
            if(param == null) { return; }

            mApiManager.call("collectLog.m", param, new APIManager.APICallback()
            {
                @Override
                public void response(String code, JSONObject json)
                {
                    boolean isSuccess = "000".equals(code) ? true : false;

                    if (isSuccess == true)
                    {
                        // Pruning and key updates happen only on code "000", so a failed upload
                        // leaves the logs for the next attempt.
                        requiredResultProc(json);
                    }

                    if (listener != null) { listener.response(code, json); }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
