package com.melvivio.nfilter.util;

/**
 * Hidden-text helper of the keypad. The texts it is handed are empty in this tree and are not decoded:
 * {@link #decode} returns the text it is given.
 */
public class SecurityHelper {

    public static String decode(String text) {
        return text;
    }

    /**
     * The system service a keypad screen hands out. No wrapper is known for any service, so each is handed out
     * as the system gives it.
     */
    public static Object getWrappedSystemService(Object service, String name) {
        return service;
    }
}
