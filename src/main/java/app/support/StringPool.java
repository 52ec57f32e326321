package app.support;

/** The one shared instance of a text, so that the main screen can compare texts by identity. */
public final class StringPool {

    private StringPool() {
    }

    public static String internString(String text) {
        return text.intern();
    }
}
