/*
 * Handles a failed Volley request for a WebViewFragment2 by printing the error's stack trace and
 * reinitialising the dialogs of the fragment's activity, routed through a seed-dependent code
 * switch.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class ErrorResponseListener implements Response.ErrorListener {
    public final WebViewFragment2 fragment;

    ErrorResponseListener(final WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    private Object handleEvent(final int n, final Object... array) {
        switch (n % (0xF5E88DDB ^ PcgRandom.seedInt())) {
            case 3247: {
                ((VolleyError) array[0]).printStackTrace();
                // getActivity() can return null once the fragment is detached, so the dialog reset
                // is skipped then instead of throwing.
                BaseActivity activity = (BaseActivity) this.fragment.getActivity();
                if (activity != null) {
                    activity.initDialogs();
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handleEvent(n, array);
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // The error travels as array[0], which the 3247 case casts back to VolleyError.
        this.handleEvent(116844, volleyError);
    }
}
