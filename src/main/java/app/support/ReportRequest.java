package app.support;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The login screen's request with the password the keypad handed over: it goes as the request's "password"
 * parameter (the server's own name for it is not known), with the login data as the body.
 */
public class ReportRequest extends BaseRequest {

    public final LoginFragment fragment;
    private final String token;

    public ReportRequest(LoginFragment fragment, int method, String body, String url,
            Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("password", token);
        return params;
    }

    /** SHA-256's small sigma 1 of a message word, which the app's digest stream uses. */
    public static int mixBits(int word) {
        return Integer.rotateRight(word, 17) ^ Integer.rotateRight(word, 19) ^ (word >>> 10);
    }
}
