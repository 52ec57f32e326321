package app.support;

/** Text the notice web client's URL check joins (first part). */
public final class PrefixHolder {

    private PrefixHolder() {
    }

    public static String text = "";
}
