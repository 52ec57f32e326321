package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

/** The answer to the web screen's submit request: the screen's progress dialog closes. */
public class SubmitResponseListener implements Response.Listener<String> {

    public final WebViewFragment2 fragment;

    public SubmitResponseListener(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ((BaseActivity) fragment.getActivity()).hideLoading();
    }
}
