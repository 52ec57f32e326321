package com.melvivio.nfilter;

/**
 * Helper class for string operations
 */
public class StringUtils {
    
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
    
    public static String orEmpty(String str) {
        return isNotEmpty(str) ? str : "";
    }

    public static String normalize(String str) {
        return orEmpty(str);
    }
}
