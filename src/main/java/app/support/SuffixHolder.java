package app.support;

/** Text the notice web client's URL check joins (second part). */
public final class SuffixHolder {

    private SuffixHolder() {
    }

    public static String text = "";
}
