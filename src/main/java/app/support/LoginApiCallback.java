package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/** The push SDK's answer to the login the login answer tells it of: LoginResponseListener logs it. */
public class LoginApiCallback implements APIManager.APICallback {

    @Override
    public void response(String code, JSONObject json) {
        LoginResponseListener.logJson(code, json);
    }
}
