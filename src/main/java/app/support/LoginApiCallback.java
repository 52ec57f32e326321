package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/** The push SDK's answer to the login it is told of: it is logged. */
public class LoginApiCallback implements APIManager.APICallback {

    @Override
    public void response(String code, JSONObject json) {
        IntroResponseHandler2.logRaw(code, json);
    }
}
