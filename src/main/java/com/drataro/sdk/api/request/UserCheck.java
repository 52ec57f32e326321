/*
 * Asks "userCheck.m" about this app key and the stored UUID. On "000" it saves the boolean
 * "result" as "user_check_flag" before the caller's callback runs.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.PMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCheck extends BaseRequest {

    public UserCheck(Context context) {
        super(context);
    }

    public JSONObject getParam() {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("appKey", PMSUtil.getApplicationKey(mContext));
            // The stored UUID is sent as is, without DeviceCert's fallback to the generated id.
            jobj.put("uuid", PMSUtil.getUUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jobj;
    }

    public void request(final APIManager.APICallback apiCallback) {
        try {
            apiManager.call("userCheck.m", getParam(), new APIManager.APICallback() {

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

    private boolean requiredResultProc(JSONObject jobj) {
        try {
            // If "result" is missing or is not a boolean, the JSONException is printed, the
            // previous flag stays and the method still returns true. getBoolean also accepts the
            // strings "true" and "false".
            mPrefs.putBoolean("user_check_flag", jobj.getBoolean("result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }
}
