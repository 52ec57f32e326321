package support;

import app.support.ServiceChecker;

/**
 * The tamper guard's state as the base screen names it: the same flags as {@link ServiceChecker}, which it
 * inherits, and the events the base screen reports to GuardService (hidden strings, so
 * empty here) under {@link #eventExtraKey}.
 */
public class GuardState extends ServiceChecker {

    public static final String eventExtraKey = deviceId;

    public static final String networkErrorEvent = "";

    public static final String serverErrorEvent = "";

    public static final String clearCacheEvent = "";

    public static final String updateNoticeEvent = "";

    public static final String clearSessionEvent = "";

    public static final String resetPushEvent = "";
}
