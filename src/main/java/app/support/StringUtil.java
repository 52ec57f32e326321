package app.support;

/** Text helpers of the main screen. */
public final class StringUtil {

    private StringUtil() {
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
