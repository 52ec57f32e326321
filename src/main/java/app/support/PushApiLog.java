package app.support;

import org.json.JSONObject;

/** The push API callback's log: the answer is logged as {@link IntroResponseHandler2#logJson} logs the intro's. */
public final class PushApiLog {

    private PushApiLog() {
    }

    public static void logWarning(String api, JSONObject data) {
        IntroResponseHandler2.logJson(api, data);
    }
}
