package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * The app's Volley request: a string request that sends the body it is given (else its params). Its
 * subclasses route their overrides through dispatch, and fall back here for the codes they don't take.
 */
public class BaseRequest extends StringRequest {

    private final String requestBody;

    public BaseRequest(int method, String url, String requestBody, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (requestBody == null || requestBody.isEmpty()) {
            return super.getBody();
        }
        return requestBody.getBytes(StandardCharsets.UTF_8);
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
