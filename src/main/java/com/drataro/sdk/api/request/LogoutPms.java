/*
 * Logs the customer out through "logoutPms.m" with an empty body.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.PMSUtil;

import org.json.JSONObject;

public class LogoutPms extends BaseRequest {

    public LogoutPms(Context context) {
        super(context);
    }

    public void request(final APIManager.APICallback apiCallback) {
        try {
            // The stored and logged-in customer ids are cleared before the call, so they stay
            // cleared even if the request fails.
            PMSUtil.setCustId(mContext, "");
            mPrefs.putString("logined_cust_id", "");
            apiManager.call("logoutPms.m", new JSONObject(), new APIManager.APICallback() {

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
     * Returns true without changing any state, so a "000" reply has no further local effect.
     */
    private boolean requiredResultProc(JSONObject jobj) {
        return true;
    }
}
