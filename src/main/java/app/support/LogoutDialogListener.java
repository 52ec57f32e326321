/*
 * Maps each dialog callback to a fixed code and runs the matching branch of handleEvent for an
 * IntroResponseHandler2 host. One branch dismisses the dialog, reads the session's server URL and
 * removes the session cookie. It then uses reflection to hand a new IntroResetTask and a delay of
 * 500 to a method on a fresh Handler. Another branch only dismisses the dialog. Static accessors
 * read from, or add to, the application-wide AppConfig.
 */
package app.support;

import android.os.Handler;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ixdedor.ohpoint.common.AppConfig;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LogoutDialogListener implements DialogCallback {
    public final IntroResponseHandler2 host;

    public LogoutDialogListener(final IntroResponseHandler2 host) {
        this.host = host;
    }

    /**
     * Every branch runs inside one try block, so any Throwable, checked or not, leaves through
     * rethrow unchanged.
     */
    private Object handleEvent(final int n, final Object... array) {
        try {
            switch (n % (0xF5E88DDB ^ PcgRandom.seedInt())) {
                case 3734: {
                    ((DialogFragment) array[0]).dismiss();
                    // If the session lookup or the cookie removal throws, the Handler step below
                    // never runs.
                    IntroActivity.getSession(this.host.activity).webServerUrlString();
                    ((BaseActivity) this.host.activity).appConfig.getCookieManager().removeSessionCookie();
                    final Handler handler = new Handler();
                    final IntroResetTask task = new IntroResetTask(this);
                    // schedule the task on the handler through reflection
                    final short classShift = (short)(RandomSource4.randomInt() ^ 0x3D40);
                    final int[] classChars = new int["".length()];
                    final StringCursor classCursor = new StringCursor("");
                    int classLength = 0;
                    // Each character goes through the DecodeStep that select picks for it. Its
                    // decoded value is raised by classShift plus its index and re-encoded, and the
                    // result names the class to load.
                    while (classCursor.hasNext()) {
                        final int c = classCursor.nextChar();
                        final DecodeStep step = DecodeStep.select(c);
                        classChars[classLength] = step.encodeChar(classShift + classLength + step.decodeChar(c));
                        classLength++;
                    }
                    final Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
                    final Class[] parameterTypes = new Class[2];
                    final short typeShift = (short)(PcgRandom.seedInt() ^ 0xFFFFFF43);
                    final int[] typeChars = new int["".length()];
                    final StringCursor typeCursor = new StringCursor("");
                    int typeLength = 0;
                    while (typeCursor.hasNext()) {
                        final int c = typeCursor.nextChar();
                        final DecodeStep step = DecodeStep.select(c);
                        // The shift is added twice here, so a typeShift of 3 at index 2 adds 8.
                        typeChars[typeLength] = step.encodeChar(typeShift + typeShift + typeLength + step.decodeChar(c));
                        typeLength++;
                    }
                    parameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
                    parameterTypes[1] = long.class;
                    // invoke passes the task and a boxed 500L, so the looked-up method must take
                    // the loaded type and a long, as parameterTypes states.
                    final Object[] arguments = {task, 500L};
                    final Method method = targetClass.getMethod(ViewTouchListener.decodeString("", (short)(RuntimeSeed.get() ^ 0xFFFFED39)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(handler, arguments);
                    } catch (InvocationTargetException e) {
                        // Unwrapping lets the callee's own exception propagate instead of the
                        // reflection wrapper.
                        throw e.getCause();
                    }
                    break;
                }
                // This branch only dismisses the dialog. Codes that match no case fall through to
                // return null.
                case 2298: {
                    ((DialogFragment) array[0]).dismiss();
                    break;
                }
            }
            return null;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handleEvent(n, array);
    }

    @Override
    public void onDialogDismissed(final DialogFragment dialogFragment) {
        this.handleEvent(270440, dialogFragment);
    }

    @Override
    public void onDialogShown(final DialogFragment dialogFragment) {
        this.handleEvent(71444, dialogFragment);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable escapes without a throws
        // clause. Returning RuntimeException lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    // The app's state as the settings screen reads it through this class.

    public static boolean isLoggedIn() {
        // Each accessor calls AppConfig.getApp() again on every use and keeps no reference.
        return AppConfig.getApp().isLoggedIn();
    }

    public static AppConfig getCustomerInfo() {
        return AppConfig.getApp();
    }

    public static boolean hasNewVersion() {
        return AppConfig.getApp().isUpdateRequired();
    }

    public static boolean isAutoLogin() {
        return AppConfig.getApp().autoLogin;
    }

    public static RequestQueue getRequestQueue() {
        return AppConfig.getApp().getRequestQueue();
    }

    public static <T> void addRequest(Request<T> request) {
        AppConfig.getApp().addToRequestQueue(request);
    }
}
