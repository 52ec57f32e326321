/*
 * Supplies one request header whose value is the session ID of the intro activity's session, built
 * each time Volley asks for headers. Calls whose code does not reach this branch are handed to
 * CharsetStringRequest's dispatch.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.util.HashMap;
import java.util.Map;

public class HeaderStringRequest extends CharsetStringRequest {

    public final IntroActivity activity;

    public HeaderStringRequest(final IntroActivity activity, int method, String url, String charset, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, charset, listener, errorListener);
        this.activity = activity;
    }



    /**
     * 세션 값을 담은 요청 헤더를 반환
     *
     * @return Map<String key, String value>
     * @throws AuthFailureError
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The cast holds only when this code reaches the header branch; otherwise the superclass
        // dispatch returns its own result, possibly null.
        return (Map<String, String>) handleHeaders(370438);
    }

    @Override
    public Object invoke(int code, Object... args) {
        return handleHeaders(code, args);
    }

    private Object handleHeaders(int code, Object... args) {
        int mode = code % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch(mode) {
            case 13:
                Map<String, String> headerMap = new HashMap<>();
                String sessionId = ((BaseActivity) activity).session.getSessionId();
                headerMap.put(BuildInfo.decode("", (short)(SeedTable.getIntSeed() ^ 0xffffd3f2)), sessionId);

                return headerMap;
            default:
                // Passes the already reduced mode; because a remainder is smaller in magnitude
                // than its divisor, the superclass reduces it to the same value.
                return super.invoke(mode, args);
        }
    }
}
