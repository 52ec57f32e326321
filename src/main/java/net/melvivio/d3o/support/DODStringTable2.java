package net.melvivio.d3o.support;

/**
 * String-hiding helper: returns the text it is given.
 */
public final class DODStringTable2 {

    public static String get(String text) {
        return text;
    }
}
