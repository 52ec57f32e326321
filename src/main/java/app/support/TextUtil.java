/*
 * Stores the length of a non-empty string in UrlScheme.count; null or empty input leaves it
 * unchanged.
 */
package app.support;

public final class TextUtil {

    private TextUtil() {}

    public static void recordLength(String str) {
        if (str != null && !str.isEmpty()) {
            UrlScheme.count = str.length();
        }
    }
}
