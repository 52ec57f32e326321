package app.support;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The login screen's login request: it goes to the address the login screen gives (a setting), like the screen's
 * key request, with what the form holds: the id, the password as the keypad encrypted it, and the token the screen
 * fetched just before. The server's own names for these parameters are not known; these are this app's.
 */
public class ReportRequest extends BaseRequest {

    public final LoginFragment fragment;
    private final String token;

    public ReportRequest(LoginFragment fragment, int method, String url, String body,
            Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", LoginFragment.getIdField(fragment).getText().toString());
        params.put("password", LoginFragment.getSessionKey(fragment));
        params.put("token", token);
        return params;
    }

    /** SHA-256's small sigma 1 of a message word, which the app's digest stream uses. */
    public static int mixBits(int word) {
        return Integer.rotateRight(word, 17) ^ Integer.rotateRight(word, 19) ^ (word >>> 10);
    }
}
