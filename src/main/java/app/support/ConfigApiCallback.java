package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/** The push SDK's answer to the push settings sent after a login: LoginResponseListener logs it. */
public class ConfigApiCallback implements APIManager.APICallback {

    @Override
    public void response(String code, JSONObject json) {
        LoginResponseListener.ignoreJson(code, json);
    }
}
