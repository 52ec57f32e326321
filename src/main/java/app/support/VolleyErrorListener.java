package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

/** The settings screen's auto-login request failed: the screen shows the error with the server's status (0 when none came). */
public class VolleyErrorListener implements Response.ErrorListener {

    public final SettingFragment fragment;

    public VolleyErrorListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null) {
            activity.showStatus(error.networkResponse != null ? error.networkResponse.statusCode : 0);
        }
    }
}
