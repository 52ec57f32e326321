package app.support;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Handles failed Volley requests for the intro screen. onErrorResponse passes a fixed code to
 * handleError, which picks a branch from that code reduced modulo a value derived from
 * PcgRandom.seedInt(). The working branch prints the error, tells the activity's session about the
 * failure, removes the session cookie, and then uses reflection to look up a class and method by
 * names built at runtime. It invokes that method on a new Handler with a LogoutRunnable and a 500
 * ms delay. invokeDispatch exposes the same entry point to other callers.
 */
public class IntroErrorListener implements Response.ErrorListener {
    public final IntroActivity activity;

    public IntroErrorListener(final IntroActivity activity) {
        this.activity = activity;
    }

    /**
     * Every throwable from the branch, checked or not, comes out unwrapped through sneakyThrow.
     */
    private Object handleError(int i, Object... os) {
        try {
            switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 3247: {
                    VolleyError exception = (VolleyError) os[0];
                    exception.printStackTrace();
                    IntroActivity.getSession(activity).onRequestError();
                    ((BaseActivity) activity).appConfig.getCookieManager().removeSessionCookie();
                    // A Handler built with no arguments binds to the Looper of the calling thread,
                    // so the posted runnable runs on that thread.
                    Handler handler = new Handler();
                    LogoutRunnable runnable = new LogoutRunnable(this);
                    long delay = 500;
                    // invokes the decoded handler method through reflection
                    Class<?> clazz = Class.forName(DialogClickListener2.decodeString("", (short) (SlotStore.getSeed() ^ 0x443c)));
                    Class[] arguments = {Class.forName(JsDialogResponder.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x565e), (short) (MersenneTwister.nextInt() ^ 0x5d64))), Long.TYPE};
                    Object[] objects = {runnable, delay};
                    Method m = clazz.getMethod(StringDecoder2.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff9cec), (short) (SeedTable.getIntSeed() ^ 0xffffa38e)), arguments);
                    try {
                        m.setAccessible(true);
                        m.invoke(handler, objects);
                        return null;
                    } catch (InvocationTargetException e) {
                        // Rethrows the exception the invoked method raised rather than the
                        // reflection wrapper around it.
                        throw e.getCause();
                    }
                }
                default:
                    return null;
            }
        } catch (Throwable $ex) {
            throw sneakyThrow($ex);
        }
    }

    public Object invokeDispatch(int i, Object... os) {
        return handleError(i, os);
    }

    @Override
    public void onErrorResponse(VolleyError exception) {
        handleError(166234, exception);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged and callers need not
     * declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable $ex) throws T {
        throw (T) $ex;
    }
}
