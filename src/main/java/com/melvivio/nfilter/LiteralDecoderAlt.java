package com.melvivio.nfilter;

/**
 * Hidden-text helper of the keypad. The texts it is handed are empty in this tree and are not decoded:
 * each method returns the text it is given.
 */
public class LiteralDecoderAlt {

    public static String decodeType(String text) {
        return text;
    }
}
