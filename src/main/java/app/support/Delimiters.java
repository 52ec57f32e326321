package app.support;

/** The separator of a login token's segments: one of the app's hidden strings, so empty here. */
public final class Delimiters {

    private Delimiters() {
    }

    public static final String segment = "";
}
