/*
 * Receives Volley request errors for a login fragment: it prints the error, resets the owner's
 * config through a WebViewFragment cast, and asks the host activity, if still attached, to
 * reinitialise its dialogs. A static hook also installs one CrashHandler as both the default and
 * the current thread's uncaught-exception handler.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class VolleyErrorHandler implements Response.ErrorListener {
    /* 외부클래스 참조변수 */
    public final LoginFragment owner;

    /* 생성자 */
    VolleyErrorHandler(LoginFragment owner) {
        this.owner = owner;
    }

    //Volley Error Handling
    @Override
    public void onErrorResponse(VolleyError error) {
        handle(279831, error);
    }

    public static void installCrashHandler() {
        CrashHandler catcher = new CrashHandler();
        Thread.setDefaultUncaughtExceptionHandler(catcher);
        // A handler set on a thread takes precedence over the default, so the calling thread gets
        // the same handler directly.
        Thread.currentThread().setUncaughtExceptionHandler(catcher);
    }

    private Object handle(int selector, Object... args) {
        switch (selector % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3247:
                // The owner is cast to WebViewFragment to reach config, so an owner of another
                // class throws ClassCastException.
                VolleyError error = (VolleyError) args[0];
                error.printStackTrace();
                ((WebViewFragment)owner).config.reset();
                // getActivity returns null once the fragment is detached, hence the check.
                BaseActivity activity = (BaseActivity)owner.getActivity();
                if (activity != null) {
                    activity.initDialogs();
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int selector, Object... args) {
        return this.handle(selector, args);
    }
}
