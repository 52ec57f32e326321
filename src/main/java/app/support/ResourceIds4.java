/*
 * Holds eight public, mutable static int values with theme-style names. The class has no logic,
 * and nothing here changes the values.
 */
package app.support;

public class ResourceIds4
{

    public static int themeTextColor = 2130968577;
    public static int themeBackground = 2130968582;
    public static int themeDivider = 2130968581;
    public static int themeAccent = 2130968583;
    public static int themeHint = 2130968579;
    public static int themeBase = 2130968576;
    public static int themeSurface = 2130968578;
    public static int themeStroke = 2130968580;
}
