/*
 * Logs a customer in through "loginPms.m". request stores the id as "cust_id" at once and wipes
 * the local database when the id differs from the last logged-in one. After a "000" reply it
 * records the current customer id as "logined_cust_id", which DeviceCert also compares against.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPms extends BaseRequest {

    public LoginPms(Context context) {
        super(context);
    }

    public JSONObject getParam(String custId, JSONObject userData) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("custId", custId);
            jobj.put("bcno", PMSUtil.getBcNumber(mContext));

            if (userData != null) {
                jobj.put("userData", userData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jobj;
    }

    public void request(String custId, JSONObject userData, final APIManager.APICallback apiCallback) {

        try {
            mPrefs.putString("cust_id", custId);
            // A null custId throws here. The exception is only printed, so no request is sent and
            // apiCallback is never called.
            if (!custId.equals(mPrefs.getString("logined_cust_id"))) { // new user
                CLog.i("LoginPms:new user");
                mDB.deleteAll();
            }

            apiManager.call("loginPms.m", getParam(custId, userData), new APIManager.APICallback() {

                @Override
                public void response(String code, JSONObject resultData) {
                    if ("000".equals(code)) {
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
     * The response body is not read. The logged-in id comes from PMSUtil, and an empty id leaves
     * the previous value in place.
     */
    private boolean requiredResultProc(JSONObject jobj) {
        if (!StringUtil.isEmpty(PMSUtil.getCustId(mContext))) {
            mPrefs.putString("logined_cust_id", PMSUtil.getCustId(mContext));
        }

        return true;
    }
}
