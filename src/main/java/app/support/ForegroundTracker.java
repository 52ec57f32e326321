/*
 * Tracks whether the application has any started activities by counting activity start and stop
 * events, and notifies registered Dispatchable listeners when that count moves from zero to one or
 * from one back to zero. The constructor passes this instance to a method of the given Application
 * that it looks up by reflection. Every public method funnels into the private dispatch switch
 * with a selector, and the runtime key decides which case runs. The started count, the session
 * flag and the last background time are shared state that those cases read and write.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private final String tag = TagText.decode("", (short) (DispatchKeys.next() ^ 0xfffff31c),
            (short) (DispatchKeys.next() ^ 0xffffb100));
    /**
     * Number of activities started and not yet stopped: the start case increments it and the stop
     * case decrements it, so zero means none is started.
     */
    public int startedCount = 0;
    /**
     * Cleared when an activity starts again within 200 ms of the last move to background, or when
     * the reset case runs. Set back to true each time the count drops to zero.
     */
    public boolean sessionActive = true;
    /**
     * Wall-clock milliseconds of the last drop to zero started activities; it stays zero until the
     * first such drop.
     */
    public long lastBackgroundTime = 0L;
    /**
     * Copy-on-write, so the start and stop loops iterate a snapshot. A listener that adds or
     * removes listeners inside onStart or onStop therefore causes no
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<Dispatchable> listeners = new CopyOnWriteArrayList<>();

    public ForegroundTracker(Application app) {
        try {
            // Stored in the BackgroundTasks static field before the reflective call, so it stays
            // set even if that call throws.
            BackgroundTasks.activityContext = this;
            // Resolves a class and a one-parameter method by names built at run time, then invokes
            // the method on app with this instance as its only argument.
            Class<?> appClass = Class.forName(ClassNameText.decode("",
                    (short) (StringKeys.next() ^ 0xffffae17)));
            Class[] parameterTypes = {Class.forName(ParameterTypeText.decode("",
                    (short) (MersenneTwister.nextInt() ^ 0x66d8), (short) (MersenneTwister.nextInt() ^ 0x7d48)))};
            Object[] arguments = {this};
            Method m = appClass.getMethod(MethodNameText.decode("",
                    (short) (NameKeys.next() ^ 0x4e8)), parameterTypes);
            try {
                m.setAccessible(true);
                m.invoke(app, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the exception thrown by the
                // invoked method itself.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the constructor unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // The selector is reduced by a runtime key before the action is chosen.
    private Object dispatch(int selector, Object... args) {
        // Stays null for cases that only update state, so those cases return null rather than a
        // Boolean.
        Boolean result = null;
        switch (selector % (0xf5e88ddb ^ DispatchKeys.next())) {
            case 1:
                {
                    // CopyOnWriteArrayList.add appends even if the listener is already present, so
                    // a listener added twice is notified twice.
                    Dispatchable listener = (Dispatchable) args[0];
                    listeners.add(listener);
                    break;
                }
            case 2:
                result = startedCount == 0;
                break;
            case 3:
                result = startedCount > 0;
                break;
            case 4:
                // The session is cleared only when the argument is true and less than 200 ms have
                // passed since the last move to background. For example, a background time of 1000
                // and a check at 1150 gives 150, which is under 200, so sessionActive becomes
                // false. With a false argument the flag is returned unchanged.
                if ((Boolean) args[0] && System.currentTimeMillis() - lastBackgroundTime < 200L) {
                    sessionActive = false;
                }
                result = sessionActive;
                break;
            case 5:
                {
                    Dispatchable listener = (Dispatchable) args[0];
                    // Removes only the first occurrence, so a listener added twice stays
                    // registered once.
                    listeners.remove(listener);
                    break;
                }
            case 6:
                sessionActive = false;
                break;
            case 3058:
                {
                    // These lifecycle cases read their arguments but change no tracker state; only
                    // the start and stop cases below update it.
                    Activity activity = (Activity) args[0];
                    Bundle savedInstanceState = (Bundle) args[1];
                    break;
                }
            case 3061:
                {
                    Activity activity = (Activity) args[0];
                    break;
                }
            case 3065:
                {
                    Activity activity = (Activity) args[0];
                    break;
                }
            case 3083:
                {
                    Activity activity = (Activity) args[0];
                    break;
                }
            case 3085:
                {
                    Activity activity = (Activity) args[0];
                    Bundle outState = (Bundle) args[1];
                    break;
                }
            case 3087:
                {
                    Activity activity = (Activity) args[0];
                    // Pre-increment means listeners hear onStart only on the move from zero to one
                    // started activity, not for each later activity.
                    if (++startedCount == 1) {
                        // A restart soon after going to background clears the session flag. For
                        // example, a stop at 5000 and a start at 5120 gives 120 ms, which is under
                        // 200.
                        if (System.currentTimeMillis() - lastBackgroundTime < 200L) {
                            sessionActive = false;
                        }
                        for (Dispatchable listener : listeners) {
                            try {
                                listener.onStart();
                            } catch (Exception e) {
                                ErrorLog.logMessage(StartErrorText.decode("",
                                        (short) (MersenneTwister.nextInt() ^ 0x7387),
                                        (short) (MersenneTwister.nextInt() ^ 0xa79)), "" + e);
                            }
                        }
                    }
                    break;
                }
            case 3089:
                {
                    Activity activity = (Activity) args[0];
                    if (--startedCount == 0) {
                        // The time and the session flag are updated before listeners run, so
                        // onStop handlers read the new values.
                        lastBackgroundTime = System.currentTimeMillis();
                        sessionActive = true;
                        for (Dispatchable listener : listeners) {
                            try {
                                listener.onStop();
                            } catch (Exception e) {
                                ErrorLog.logMessage(StopErrorText.decode("",
                                        (short) (StringKeys.next() ^ 0xffff9999)), "" + e);
                            }
                        }
                    }
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    public Object dispatchEvent(int what, Object... args) {
        // Passes the raw selector through, so the caller's value picks the case after the key
        // reduction.
        return dispatch(what, args);
    }

    public boolean checkIdle(boolean deepCheck) {
        return (Boolean) dispatch(296344, deepCheck);
    }

    public boolean isInBackground() {
        return (Boolean) dispatch(162989);
    }

    public void removeListener(Dispatchable listener) {
        dispatch(488966, listener);
    }

    public void addListener(Dispatchable listener) {
        dispatch(217317, listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(57387, activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(91963, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(220381, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(62351, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatch(12963, activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(82111, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(17906, activity);
    }

    public void resetSession() {
        dispatch(158054);
    }

    public boolean hasActivities() {
        return (Boolean) dispatch(311160);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as itself without being wrapped. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
