/*
 * Sends the message, notification and campaign flags to "setConfig.m". On "000" it stores the
 * flags returned in the response, not the arguments, under the same preference keys that
 * DeviceCert fills from the certification result.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;

import org.json.JSONObject;

public class SetConfig extends BaseRequest {

    public SetConfig(Context context) {
        super(context);
    }

    /**
     * Values are put as given. A null argument leaves its key out of the body, because
     * JSONObject.put with null removes the key.
     */
    public JSONObject getParam(String msgFlag, String notiFlag, String campFlag) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("msgFlag", msgFlag);
            jobj.put("notiFlag", notiFlag);
            jobj.put("campFlag", campFlag);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jobj;
    }

    public void request(String msgFlag, String notiFlag, String campFlag, final APIManager.APICallback apiCallback) {
        try {
            apiManager.call("setConfig.m", getParam(msgFlag, notiFlag, campFlag), new APIManager.APICallback() {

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
     * A missing key throws at its getString and returns false. Flags written before that stay
     * saved, so the three preferences can end up coming from different responses.
     */
    private boolean requiredResultProc(JSONObject jobj) {
        try {
            mPrefs.putString("msg_flag", jobj.getString("msgFlag")); // 메시지 여부
            mPrefs.putString("noti_flag", jobj.getString("notiFlag")); // 알림 여부
            mPrefs.putString("camp_flag", jobj.getString("campFlag")); // 광고 여부
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
