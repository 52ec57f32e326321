package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/** The push SDK's answer to the intro's push settings: it is logged. Also the last message the app's task runner keeps. */
public class TmsResponseHandler implements APIManager.APICallback {

    public static String message = "";

    @Override
    public void response(String code, JSONObject json) {
        IntroResponseHandler2.logRaw(code, json);
    }
}
