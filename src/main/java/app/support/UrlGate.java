package app.support;

/** The URL length for which the notice web client records a URL. */
public final class UrlGate {

    private UrlGate() {
    }

    public static int expectedLength;
}
