package com.melvivio.nfilter;

/**
 * Hidden-text helper of the keypad. The texts it is handed are empty in this tree and are not decoded:
 * each method returns the text it is given.
 */
public class KeyDecoder {

    public static String decode(String text) {
        return text;
    }
}
