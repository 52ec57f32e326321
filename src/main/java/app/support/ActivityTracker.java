package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the app's activities from its start: whether one of them is in the foreground. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static int resumedCount;

    private ActivityTracker() {
    }

    public static void attachApplication(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static boolean isResumed() {
        return resumedCount > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
