/*
 * Fetches banner data for a given "mid" through "getBanner.m". On result "000" it stores the
 * banner id, URL and image in preferences before calling the caller's callback, so the callback
 * can already read them from there.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBanner extends BaseRequest {

    public GetBanner(Context context) {
        super(context);
    }

    public JSONObject getParam(String mid) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject();
            jobj.put("mid", mid);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jobj;
    }

    public void request(String mid, final APIManager.APICallback apiCallback) {
        try {
            apiManager.call("getBanner.m", getParam(mid), new APIManager.APICallback() {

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
     * Keys are read in order with getString, so a missing key stops the copy at that point. Keys
     * before it are already saved, and keys after it keep their old values. The method returns
     * true in every case.
     */
    private boolean requiredResultProc(JSONObject jobj) {
        try {
            mPrefs.putString("pref_banner_id", jobj.getString("bannerId"));
            mPrefs.putString("pref_banner_url", jobj.getString("bannerUrl"));
            mPrefs.putString("pref_banner_img", jobj.getString("bannerImg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }
}
