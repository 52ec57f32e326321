/*
 * Listens for callbacks from the DroidX add-on and sends them all through one private dispatcher
 * keyed by an integer code. One branch checks a string argument against a prefix built at runtime.
 * On a mismatch, with the pending flag set, it cancels the config's pending task and builds an
 * intent for the alert dialog activity. On a match, it passes the pending task and the value 10000
 * to a reflected method on the main handler. Another branch stores an integer argument as the
 * config's activity count. Handler, task and flag come from AppConfig accessors, and the alert
 * flag is written to AlertState.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ixdedor.ohpoint.arxan.ArxanAlertDialog_;
import com.ixdedor.ohpoint.common.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.melvivio.droidx3.addon.DroidXAddOnListener;

public class AddOnHandler implements DroidXAddOnListener {
    /**
     * Supplies the handler, pending task and pending flag that dispatch reads; it is fixed at
     * construction.
     */
    public final AppConfig config;


    public AddOnHandler(final AppConfig config) {
        this.config = config;
    }

    // Routes the listener callbacks by operation code; method and class names are decoded at runtime.
    private Object dispatch(int code, Object... args) {
        // Any Throwable, checked or not, leaves through rethrow, so callers see the original
        // exception without a throws clause.
        try {
            InvocationTargetException e;
            // The modulus is an XOR with a runtime seed, so which codes reach which case depends
            // on that seed.
            switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 3149:
                    {
                        // The first argument must be a String; anything else throws
                        // ClassCastException, which is rethrown unchanged.
                        if (!((String) args[0]).startsWith(ViewTouchListener.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffffe165)))) {
                            // Without the pending flag this branch does nothing and falls to the
                            // break.
                            if (AppConfig.getPendingFlag(this.config)) {
                                // Removes queued posts of the pending task from the main handler
                                // before the alert is raised.
                                AppConfig.getMainHandler(this.config).removeCallbacks(AppConfig.getPendingTask(this.config));
                                // Marks in shared static state that the alert has been raised.
                                AlertState.alertShown = true;
                                Intent intent = new Intent(AppConfig.getContext(), ArxanAlertDialog_.class);
                                intent.putExtra(TextDecoder.decode("", (short) (SaltSource.value() ^ 0x35e0), (short) (SaltSource.value() ^ 0x6fba)),
                                        true);
                                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(268435456);
                                // 0x08000000 is Intent.FLAG_ACTIVITY_MULTIPLE_TASK.
                                intent.addFlags(134217728);
                                // 0x00800000 is Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
                                intent.addFlags(8388608);
                                intent.putExtra(AlertState.extraName, AlertState.extraValue);
                                Context applicationContext = AppConfig.getContext().getApplicationContext();
                                RuntimeGuard.check();
                                Class<?> contextClass = Class.forName(NameDecoder.decode("",
                                        (short) (SeedSource.intSeed() ^ 0x365)));
                                Class[] parameterTypes = {Class.forName(ClassNameDecoder.decode("",
                                        (short) (RandomSource.nextInt2() ^ 0xffffd542), (short) (RandomSource.nextInt2() ^ 0xffffb282)))};
                                Object[] arguments = {intent};
                                short key = (short) (SeedSource.intSeed() ^ 0x755a);
                                // The buffer has one int slot per source character, and byteOffset
                                // ends as the count written.
                                int[] string = new int["".length()];
                                StringCursor cursor = new StringCursor("");
                                int byteOffset = 0;
                                while (cursor.hasNext()) {
                                    int start = cursor.nextChar();
                                    DecodeStep stepSelection = DecodeStep.select(start);
                                    // Each character is shifted down by twice the key plus its
                                    // position; for example, key 3 at position 2 subtracts 8.
                                    string[byteOffset] = stepSelection.encodeChar(stepSelection.decodeChar(start) - (key + key + byteOffset));
                                    byteOffset++;
                                }
                                // The method is looked up by the built name with one parameter of
                                // the built type, then invoked on the application context with the
                                // intent.
                                Method method = contextClass.getMethod(new String(string, 0, byteOffset), parameterTypes);
                                try {
                                    method.setAccessible(true);
                                    method.invoke(applicationContext, arguments);
                                } catch (InvocationTargetException e1) {
                                    // Unwraps the reflected call's failure so its real cause
                                    // propagates instead of the reflection wrapper.
                                    throw e1.getCause();
                                }
                            }
                            break;
                        }
                        // Reached only when the argument starts with the prefix.
                        Handler mainHandler = AppConfig.getMainHandler(this.config);
                        Runnable pendingTask = AppConfig.getPendingTask(this.config);
                        short key = (short) (MersenneTwister.nextInt() ^ 0x7868);
                        short key2 = (short) (MersenneTwister.nextInt() ^ 0x2229);
                        int[] string = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int byteOffset = 0;
                        while (cursor.hasNext()) {
                            int start = cursor.nextChar();
                            DecodeStep stepSelection = DecodeStep.select(start);
                            // `+` binds tighter than `^`, so each character loses table[position
                            // mod length] XOR (position times key2 plus key); the modulo lets long
                            // strings reuse the table.
                            string[byteOffset] = stepSelection.encodeChar(stepSelection.decodeChar(start) - (LicenseInfo.table[byteOffset % LicenseInfo.table.length] ^ byteOffset * key2 + key));
                            byteOffset++;
                        }
                        Class<?> handlerClass = Class.forName(new String(string, 0, byteOffset));
                        Class[] parameterTypes = {Class.forName(IntroRequest.decodeText("",
                                (short) (RandomSource.nextInt2() ^ 0xffff9679))), long.class};
                        // The task and the long 10000 match the (built type, long) parameter list
                        // above.
                        Object[] arguments = {pendingTask, 10000L};
                        Method method = handlerClass.getMethod(TouchListenerAdapter.decodeString("",
                                (short) (RandomSource.nextInt2() ^ 0xffff83c3), (short) (RandomSource.nextInt2() ^ 0xffffcd74)), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(mainHandler, arguments);
                            break;
                        } catch (InvocationTargetException e1) {
                            e = e1;
                            throw e.getCause();
                        }
                    }
                case 3169:
                    {
                        // Unboxing throws NullPointerException on null and ClassCastException on a
                        // non-Integer, and both are rethrown.
                        int activityCount = (Integer) args[0];
                        AppConfig.setActivityCount(this.config, activityCount);
                        break;
                    }
                default:
                    // Codes outside the two cases are ignored.
                    return null;
            }
            try {
                // This block never throws, so every case that breaks returns null.
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return null;
            } catch (InvocationTargetException e1) {
                e = e1;
            }
            throw e.getCause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public entry to the same dispatcher for any code and arguments.
     */
    public Object invokeDispatch(int code, Object... args) {
        return dispatch(code, args);
    }

    @Override
    public void onCheckedConnection(String packageName) {
        // The package name is passed as the sole argument.
        dispatch(190831, packageName);
    }

    @Override
    public void onCompleteInit(int result) {
        // The result is boxed to an Integer as the sole argument.
        dispatch(151339, result);
    }

    /**
     * T is inferred as an unchecked type, so the cast does nothing at runtime and thrown
     * propagates as is. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
