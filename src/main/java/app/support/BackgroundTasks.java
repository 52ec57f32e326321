package app.support;

/** The app's foreground tracker, once the app has made it. */
public final class BackgroundTasks {

    private BackgroundTasks() {
    }

    public static ForegroundTracker activityContext;
}
