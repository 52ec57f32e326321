package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.IntroActivity;

public final class IntroErrorListener2 implements Response.ErrorListener {
    public final IntroActivity activity;

    public IntroErrorListener2(IntroActivity activity) {
        this.activity = activity;
    }

    private Object dispatch(int i, Object... os) {
        switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3247:
                {
                    VolleyError e = (VolleyError) os[0];
                    activity.onRequestError(e);
                    break;
                }
        }
        return null;
    }

    public Object handleCall(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        dispatch(200807, e);
    }
}
