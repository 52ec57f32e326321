package app.support;

/** A text, or the default when it is null or empty. */
public final class QuizActivity {

    private QuizActivity() {
    }

    public static String defaultIfEmpty(String text, String defaultText) {
        return DeviceInfo.defaultIfEmpty(text, defaultText);
    }
}
