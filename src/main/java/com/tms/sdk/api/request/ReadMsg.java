/*
 * Reports messages as read through readMsg.m and keeps the local read state in step. Each input
 * form (a message, an ID, or a list of either) becomes a JSON array of TMSUtil read entries, sent
 * wrapped as {"reads": [...]}. On a 000 code every listed message is marked read in the database
 * and the stored resend data is cleared. On any other code the reads go to ReadMsgResendScheduler
 * by broadcast. requestResend repeats the same call without saving the reads again.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ReadMsg API Call 클래스
 *
 */
public class ReadMsg extends BaseRequest {

    public ReadMsg(Context context) {
        super(context);
    }

    /**
     * A null array gives null, which is then sent as the call's parameter.
     */
    public JSONObject getParamFromJsonArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            CLog.w("reads is null");
            return null;
        }

        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("reads", jsonArray);

            return jsObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when msg is null or its id is empty; otherwise returns a one-entry array.
     */
    public JSONArray getJsonArrayFromMsg(Msg msg) {
        if (msg == null) {
            CLog.w("msg is null");
            return null;
        }
        if (TextUtils.isEmpty(msg.id)) {
            CLog.w("msgid is empty");
            return null;
        }

        JSONArray jsArr = new JSONArray();
        jsArr.put(TMSUtil.getReadParam(msg.msgId));

        return jsArr;
    }

    public JSONArray getJsonArrayFromMsgId(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            CLog.w("msgid is empty");
            return null;
        }

        JSONArray jsArr = new JSONArray();
        jsArr.put(TMSUtil.getReadParam(msgId));

        return jsArr;
    }

    /**
     * Empty or null IDs are skipped. An empty list gives an empty array, not null, and request
     * still sends it.
     */
    public JSONArray getJsonArrayFromMsgIdList(List<String> msgIdList) {
        if (msgIdList == null) {
            CLog.w("msgIdList is null");
            return null;
        }

        JSONArray jsArr = new JSONArray();
        for (int i=0; i<msgIdList.size(); i++) {
            if (!TextUtils.isEmpty(msgIdList.get(i))) {
                jsArr.put(TMSUtil.getReadParam(msgIdList.get(i)));
            }
        }

        return jsArr;
    }

    /**
     * Null entries are skipped; as with IDs, an empty result is still sent.
     */
    public JSONArray getJsonArrayFromMsgList(List<Msg> msgList) {
        if (msgList == null) {
            CLog.w("msgList is null");
            return null;
        }

        JSONArray jsArr = new JSONArray();
        for (int i=0; i<msgList.size(); i++) {
            if (msgList.get(i) != null) {
                jsArr.put(TMSUtil.getReadParam(msgList.get(i).msgId));
            }
        }

        return jsArr;
    }

    private boolean requiredResultProc(JSONObject response) {
        return true;
    }

    /**
     * Does nothing unless TMSUtil.hasReceiverClass reports the scheduler, in which case a failed
     * read is neither saved nor retried. The reads are saved only when this is called from
     * request; a resend only broadcasts.
     */
    private void sendReadEventToBatch(JSONArray reads, boolean isRequest) {
        if (TMSUtil.hasReceiverClass(mContext, ReadMsgResendScheduler.class)) {
            if (!isRequest) {
                TMSUtil.saveReadParams(mContext, reads);
            }
            Intent intent = new Intent(mContext, ReadMsgResendScheduler.class);
            intent.setAction("ACTION_RESEND_START_FROM_READMSG");
            mContext.sendBroadcast(intent);
        }
    }

    public void request(Msg msg, final APIManager.APICallback apiCallback) {
        request(getJsonArrayFromMsg(msg), apiCallback);
    }

    public void request(Msg msg, final Callback callback) {
        request(getJsonArrayFromMsg(msg), callback);
    }

    public void request(String msgId, final APIManager.APICallback apiCallback) {
        request(getJsonArrayFromMsgId(msgId), apiCallback);
    }

    public void request(String msgId, final Callback callback) {
        request(getJsonArrayFromMsgId(msgId), callback);
    }

    public void request(ArrayList<Msg> msgList, final APIManager.APICallback apiCallback) {
        request(getJsonArrayFromMsgList(msgList), apiCallback);
    }

    public void request(ArrayList<Msg> msgList, final Callback callback) {
        request(getJsonArrayFromMsgList(msgList), callback);
    }

    public void request(List<String> msgIdList, final APIManager.APICallback apiCallback) {
        request(getJsonArrayFromMsgIdList(msgIdList), apiCallback);
    }

    public void request(List<String> msgIdList, final Callback callback) {
        request(getJsonArrayFromMsgIdList(msgIdList), callback);
    }

    public void request(final JSONArray reads, final APIManager.APICallback apiCallback) {
        // A null array, including one built from a null message or an empty ID, returns here
        // without calling the server or the callback.
        if (reads == null) {
            CLog.w("reads parameter is null");
            return;
        }

        try {
            mApiManager.call("readMsg.m", getParamFromJsonArray(reads), new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject response) {
                    if ("000".equals(code)) {
                        // Each entry's msgId string is read. An entry that fails is skipped, and
                        // the remaining entries are still marked.
                        for (int i=0; i<reads.length(); i++) {
                            try {
                                mDB.updateReadMsgWhereMsgId(reads.getJSONObject(i).getString("msgId"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        requiredResultProc(response);

                        // The saved reads and the resend counter are reset only after a successful
                        // call.
                        TMSUtil.clearReadParams(mContext);
                        mPrefs.putInt("PREF_READMSG_RESEND_COUNT", 0);
                    } else {
                        sendReadEventToBatch(reads, false);
                    }
                    if (apiCallback != null) {
                        apiCallback.response(code, response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void request(final JSONArray reads, final Callback callback) {
        this.request(reads, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    /**
     * Shares request's success path. On failure it only rebroadcasts, leaving any saved reads as
     * they are.
     */
    protected void requestResend(final JSONArray reads, final APIManager.APICallback apiCallback) {
        try {
            mApiManager.call("readMsg.m", getParamFromJsonArray(reads), new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject response) {
                    if ("000".equals(code)) {
                        mDB = TMSDB.getInstance(mContext);
                        for (int i=0; i<reads.length(); i++) {
                            try {
                                mDB.updateReadMsgWhereMsgId(reads.getJSONObject(i).getString("msgId"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        requiredResultProc(response);

                        TMSUtil.clearReadParams(mContext);
                        mPrefs.putInt("PREF_READMSG_RESEND_COUNT", 0);
                    } else {
                        sendReadEventToBatch(reads, true);
                    }
                    if (apiCallback != null) {
                        apiCallback.response(code, response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives only the APIResult built from the code, the parsed message and the raw response.
     */
    public interface Callback {
        public void response(APIResult result);
    }
}
