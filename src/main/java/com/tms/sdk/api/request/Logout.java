/*
 * Logs the current customer out through logout.m. The stored customer ID, max_user_msg_id and the
 * whole local database are cleared before the call is sent, so they are gone whatever the server
 * answers. Only a 000 response marks the state as logged out and saves fresh notification and
 * marketing flags. The Callback overload reports those flags from fields that requiredResultProc
 * fills before the callback runs.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logout API Call 클래스
 *
 */
public class Logout extends BaseRequest {

    private String mNotiFlag;
    private String mMktFlag;

    public Logout(Context context) {
        super(context);
    }

    private boolean requiredResultProc(JSONObject response) {
        // logined_cust_id is left untouched, so Login still compares the next customer ID against
        // the one just logged out.
        DataKeyUtil.setDBKey(this.mContext, "logined_state", "N");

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

    public void request(final APIManager.APICallback apiCallback) {
        try {
            TMSUtil.setCustId(mContext, "");
            DataKeyUtil.setDBKey(mContext, "max_user_msg_id", "-1");
            mDB.deleteAll();

            mApiManager.call("logout.m", new JSONObject(), new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject response) {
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

    public void request(final Callback userCallback) {
        // Reset so that a failed call, or a response without the flags, reports empty strings
        // instead of values from an earlier call.
        mNotiFlag = "";
        mMktFlag  = "";
        request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (userCallback != null) {
                    userCallback.response(new APIResult(code, parseResponseMsg(response), response), mNotiFlag, mMktFlag);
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
