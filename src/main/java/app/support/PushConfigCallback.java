package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/** The push SDK's answer to the settings screen's push switch: it is logged. */
public class PushConfigCallback implements APIManager.APICallback {

    @Override
    public void response(String code, JSONObject json) {
        IntroResponseHandler2.logRaw(code, json);
    }
}
