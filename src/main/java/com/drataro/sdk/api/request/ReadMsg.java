/*
 * Reports messages as read through "readMsg.m" and mirrors the change in the local PMSDB. The
 * three request forms share the endpoint but send different bodies: a group code with first and
 * last user message ids, an array of read objects under "reads", or an array of user message ids
 * under "userMsgIds". Each form marks matching rows read, calls updateNewMsgCnt once, then
 * requiredResultProc, then the caller's callback.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.db.PMSDB;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadMsg extends BaseRequest {

    public ReadMsg(Context context) {
        super(context);
    }

    /**
     * Body for the range form. Returns null if JSONObject throws.
     */
    public JSONObject getParam(String msgGrpCd, String firstUserMsgId, String lastUserMsgId) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("msgGrpCd", msgGrpCd);
            jobj.put("firstUserMsgId", firstUserMsgId);
            jobj.put("lastUserMsgId", lastUserMsgId);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return jobj;
    }

    /**
     * The array is put as given. request(JSONArray) later expects each element to be an object
     * holding "msgId".
     */
    public JSONObject getParam(JSONArray reads) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("reads", reads);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jobj;
    }
    
    /**
     * 사용자 메시지 uid 목록으로 읽음처리 파라미터를 만듦.
     * 
     * @param userMsgIds
     * @return
     */
    public JSONObject getParamUserId(JSONArray userMsgIds) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("userMsgIds", userMsgIds);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jobj;
    }

    /**
     * The range form has no "000" check, so the database is updated for any result code the server
     * returns.
     */
    public void request(final String msgGrpCd, final String firstUserMsgId, final String lastUserMsgId,
                        final APIManager.APICallback apiCallback) {
        try {
            apiManager.call("readMsg.m", getParam(msgGrpCd, firstUserMsgId, lastUserMsgId),
                            new APIManager.APICallback() {

                                @Override
                                public void response(String code, JSONObject resultData) {
                                    // The database is touched only after the server answers,
                                    // inside the callback.
                                    PMSDB db = PMSDB.getInstance(mContext);
                                    db.updateReadMsg(msgGrpCd, firstUserMsgId, lastUserMsgId);
                                    db.updateNewMsgCnt();

                                    requiredResultProc(resultData);
                                    if (apiCallback != null) {
                                        apiCallback.response(code, resultData);
                                    }
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void request(final JSONArray reads, final APIManager.APICallback apiCallback) {
        try {
            apiManager.call("readMsg.m", getParam(reads),
                            new APIManager.APICallback() {

                                @Override
                                public void response(String code, JSONObject resultData) {
                                    if ("000".equals(code)) {
                                        PMSDB mDB = PMSDB.getInstance(mContext);

                                        // Each element must be a JSONObject with "msgId". A string
                                        // element, or one that lacks the key, throws, is printed
                                        // and skipped, and the loop goes on with the rest.
                                        // DeviceCert converts string entries with
                                        // PMSUtil.getReadParam before its retry.
                                        for (int i = 0; i < reads.length(); i++) {
                                            try {
                                                JSONObject temp = reads.getJSONObject(i);
                                                mDB.updateReadMsgWhereMsgId(temp.getString("msgId"));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The unread count update runs once after the loop, not
                                        // once per message.
                                        mDB.updateNewMsgCnt();

                                        requiredResultProc(resultData);
                                    }
                                    if (apiCallback != null) {
                                        apiCallback.response(code, resultData);
                                    }
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 사용자 메시지 uid 별 읽음처리
     * @param userids
     * @param apiCallback
     */
    public void requestUserId(JSONArray userids, final APIManager.APICallback apiCallback) {
        try {
            apiManager.call("readMsg.m", getParamUserId(userids),
                            new APIManager.APICallback() {
                                
                                @Override
                                public void response(String code, JSONObject resultData) {
                                    if ("000".equals(code)) {
                                        PMSDB mDB = PMSDB.getInstance(mContext);
                                        
                                        // Each id is read with getString and passed to
                                        // updateReadMsgWhereUserMsgId. An id that fails is printed
                                        // and skipped.
                                        for (int i = 0; i < userids.length(); i++) {
                                            try {
                                                mDB.updateReadMsgWhereUserMsgId(userids.getString(i));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        mDB.updateNewMsgCnt();
                                        
                                        requiredResultProc(resultData);
                                    }
                                    if (apiCallback != null) {
                                        apiCallback.response(code, resultData);
                                    }
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing and returns true.
     */
    private boolean requiredResultProc(JSONObject jobj) {
        return true;
    }

}
