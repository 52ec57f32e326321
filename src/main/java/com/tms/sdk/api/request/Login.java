/*
 * Logs a customer in through login.m and records the outcome in local storage. request stores the
 * customer ID and wipes the local database when the ID differs from the last logged-in one. It
 * then sends the ID and any user data. A 000 response goes through requiredResultProc, which saves
 * the logged-in state and the notification and marketing flags before any caller callback runs.
 * The Callback overloads read those flags back from the fields this shared path fills.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login API Call 클래스
 *
 */
public class Login extends BaseRequest {

    /**
     * Holds the flags from the last successful response. The Callback overloads reset both to
     * empty before each call, so a failed call reports empty strings.
     */
    private String mNotiFlag;
    private String mMktFlag;

    public Login(Context context) {
        super(context);
    }

    /**
     * Returns null only if building the JSON fails. userData is left out entirely when it is null.
     */
    public JSONObject getParam(String custId, JSONObject userData) {
        try {
            JSONObject param = new JSONObject();
            param.put("custId", custId);
            if (userData != null)
                param.put("userData", userData);
            return param;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both flags are read before either is stored. A response without mktFlag therefore saves
     * neither flag, though mNotiFlag has already changed.
     */
    private boolean requiredResultProc(JSONObject response) {
        if (!StringUtil.isEmpty(TMSUtil.getCustId(this.mContext))) {
            DataKeyUtil.setDBKey(this.mContext, "logined_cust_id", TMSUtil.getCustId(this.mContext));
            DataKeyUtil.setDBKey(this.mContext, "logined_state", "Y");
        }

        try {
            this.mNotiFlag = response.getString("notiFlag");
            this.mMktFlag  = response.getString("mktFlag");
            DataKeyUtil.setDBKey(this.mContext, "noti_flag", this.mNotiFlag);
            DataKeyUtil.setDBKey(this.mContext, "mkt_flag",  this.mMktFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    public void request(String custId, final APIManager.APICallback apiCallback) {
        request(custId, (JSONObject) null, apiCallback);
    }

    public void request(String custId, JSONObject userData, final APIManager.APICallback apiCallback) {
        try {
            // The ID is stored and the database cleared before the server answers. So a failed
            // login still leaves the previous user's messages deleted and max_user_msg_id at -1. A
            // null custId throws here and is caught below, and no call or callback follows.
            DataKeyUtil.setDBKey(this.mContext, "cust_id", custId);
            if (!custId.equals(DataKeyUtil.getDBKey(this.mContext, "logined_cust_id"))) {
                CLog.i("Login:new user");
                mDB.deleteAll();
                DataKeyUtil.setDBKey(mContext, "max_user_msg_id", "-1");
            }

            mApiManager.call("login.m", this.getParam(custId, userData), new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject response) {
                    // requiredResultProc runs before the caller's callback, which lets the
                    // Callback overloads read the fresh flag fields.
                    if ("000".equals(code)) {
                        requiredResultProc(response);
                    }
                    if (apiCallback != null ) {
                        apiCallback.response(code, response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void request(String custId, final Callback callback) {
        this.request(custId, (JSONObject) null, callback);
    }

    public void request(String custId, JSONObject userData, final Callback callback) {
        // An empty ID returns without a server call, so the callback is never invoked.
        if (TextUtils.isEmpty(custId)) {
            CLog.w("custId is empty");
            return;
        }

        mNotiFlag = "";
        mMktFlag  = "";
        request(custId, userData, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response), mNotiFlag, mMktFlag);
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    public interface Callback {
        public void response(APIResult result, String notiFlag, String mktFlag);
    }
}
