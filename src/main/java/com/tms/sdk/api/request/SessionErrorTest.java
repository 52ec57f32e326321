/*
 * Calls the "sessionErrorTest.m" API with an empty parameter object and passes the server's code
 * and JSON back to the caller's callback when one is given. Exceptions thrown while setting up the
 * call are printed, and the callback then never runs.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public class SessionErrorTest extends BaseRequest{

    public SessionErrorTest(Context context) {
        super(context);
    }

    public void request(final APIManager.APICallback apiCallback){
        try {

            JSONObject param = new JSONObject();

            mApiManager.call("sessionErrorTest.m", param, new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject json) {

                    /** 필요한 응답값 처리 */
                    requiredResultProc(json);

                    if(apiCallback != null)
                        apiCallback.response(code, json);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always returns true and stores nothing, so the response reaches the caller unchanged.
     */
    private boolean requiredResultProc(JSONObject jsonObject) {
        return true;
    }

}
