/*
 * Handles Volley request errors for the intro screen by printing the error's stack trace and
 * calling the activity's onRequestFailed with 102, going through a selector switch.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.IntroActivity;

public class IntroErrorListener3 implements Response.ErrorListener {
    public final IntroActivity activity;

    public IntroErrorListener3(IntroActivity activity) {
        this.activity = activity;
    }

    private Object handleError(int selector, Object... args) {
        // Only the case whose remainder matches handles the error; every other selector is ignored
        // and returns null.
        switch (selector % (0xf5e88ddb ^ DispatchKeys.next())) {
            case 3247:
                ((VolleyError) args[0]).printStackTrace();
                activity.onRequestFailed(102);
                return null;
            default:
                return null;
        }
    }

    public Object dispatchEvent(int what, Object... args) {
        return handleError(what, args);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError(72393, error);
    }
}
