/*
 * Handles a failed Volley request by printing the error and updating the activity's busy flag.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.MainActivity;

public class VolleyErrorHandler3 implements Response.ErrorListener {

    public final MainActivity activity;
    public final boolean retryOnError;

    public VolleyErrorHandler3(final MainActivity activity, final boolean retryOnError) {
        this.activity = activity;
        this.retryOnError = retryOnError;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        error.printStackTrace();
        // The value passed is the retryOnError choice fixed at construction.
        MainActivity.setBusyFlagFor(this.activity, this.retryOnError);
    }
}
