/*
 * Holds three mutable static resource ids with consecutive values.
 */
package app.support;

public class ResourceIds3 {
    public static int resourceIdSecond = 2131558401;
    public static int resourceIdFirst = 2131558400;
    public static int resourceIdThird = 2131558402;
}
