/*
 * Holds mutable static integer sizes shared as plain globals, plus a long array that stays null
 * until some code assigns it.
 */
package app.support;

public class Dimens {
    public static int pageSizeSmall = 416;
    public static int pageSizeLarge = 456;

    public static int marginSmall = 388;
    public static int marginMedium = 416;
    public static int marginLarge = 432;

    public static int paddingSmall = 372;
    public static int paddingMedium = 380;
    public static int paddingTiny = 128;

    public static long[] values;

    public static int iconSize = 424;
}
