package net.melvivio.d3o.ao;

/**
 * String-hiding helper of the add-on: returns the text it is given.
 */
public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
