package app.support;

public class IndexBounds
{
    public static boolean exceedsLimit(final int n)
    {
        boolean result = false;
        if (n < 0) {
            return false;
        }
        return DefaultSettings.scale < n ? true : result;
    }
}
