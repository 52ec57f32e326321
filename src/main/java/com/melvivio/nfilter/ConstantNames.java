package com.melvivio.nfilter;

/**
 * Hidden-text helper of the keypad. The texts it is handed are empty in this tree and are not decoded:
 * each method returns the text it is given.
 */
public class ConstantNames {

    public static String decode(String text) {
        return text;
    }

    public static String decodeConstant(String text) {
        return text;
    }
}
