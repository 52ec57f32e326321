package app.support;

/** The length of the last text TextUtil.recordLength was given. */
public final class UrlScheme {
    public static int count;

    private UrlScheme() {
    }
}
