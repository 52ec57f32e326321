/*
 * Matches zip entries through ZipEntries.isMatchingEntry and sizes a cache from the heap limit.
 */
package app.support;

import java.util.function.Predicate;
import java.util.zip.ZipEntry;

public final class ZipEntryFilter implements Predicate {
    public static double scale = 0.00;

    public static int memoryCacheSize() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // A 64 MB heap limit gives 65536 KB, so 8192 is returned.
        int maxMemoryInKb = (int) (maxMemory / 1024);
        return maxMemoryInKb / 8;
    }

    public static void noOp(String first, String second) {
    }

    @Override
    public final boolean test(Object entry) {
        // A non-ZipEntry argument throws ClassCastException.
        return ZipEntries.isMatchingEntry((ZipEntry) entry);
    }
}
