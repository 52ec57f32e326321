/*
 * Volley error listener for a login fragment: it prints the error's stack trace and then calls
 * initDialogs on the owner's hosting BaseActivity.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class ErrorResponseHandler implements Response.ErrorListener {

    public final LoginFragment owner;

    ErrorResponseHandler (LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();

        BaseActivity activity = (BaseActivity) owner.getActivity();
        // The null check skips the dialog call when the owner has no activity at the moment the
        // error arrives.
        if (activity != null) {
            activity.initDialogs();
        }
    }
}
