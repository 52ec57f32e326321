/*
 * Reads one fixed-layout record of ten numeric fields from an EndianFileReader into immutable
 * public fields, and separately derives an integer flag from the running Android SDK level. The
 * constructor consumes the fields in declaration order, so the reader must be positioned at the
 * record's start. The byte order is whatever EndianFileReader applies.
 */
package app.support;

import android.os.Build;

import java.io.IOException;

public class ArchiveHeader {
    public final int versionCode;
    public final int flags;
    public final long fileSize;
    public final long packedSize;
    public final long checksum;
    public final long timestamp;
    public final int method;
    public final int attributes;
    public final long offset;
    public final long extraLength;

    /**
     * The reads run int, int, four longs, int, int, two longs; reordering these lines changes
     * which stored value lands in which field. An IOException from any read aborts construction,
     * so no partly filled header escapes.
     */
    public ArchiveHeader(final EndianFileReader data) throws IOException {
        versionCode = data.readInt();
        flags = data.readInt();
        fileSize = data.readLong();
        packedSize = data.readLong();
        checksum = data.readLong();
        timestamp = data.readLong();
        method = data.readInt();
        attributes = data.readInt();
        offset = data.readLong();
        extraLength = data.readLong();
    }

    /**
     * Compares SDK_INT against newBoundary first and then oldBoundary, so the newer range wins.
     * Throughout, the pattern (a | b) & (~a | ~b) equals a ^ b.
     */
    public static int sdkFlag(boolean includeSdk) {
        int maskKey = MaskSeed.value();
        // 119627970 is 0x72160c2, so this is maskKey ^ 0x72160c2.
        int oldBoundary = (maskKey | 0x72160c2) & (~maskKey | ~119627970);
        int newBoundary = 0x356bb8b6 ^ 0x5826b1c ^ 0x30e9d38b;

        if (includeSdk) {
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            // Built only from constants, so the same value is returned both for the top range and
            // for the range between the line-48 threshold and oldBoundary.
            int flags = (0x452246fb | 0x4522475b) & (~1159874299 | ~1159874395);
            if (sdkVersion >= newBoundary) {
                return flags;
            }
            if (android.os.Build.VERSION.SDK_INT >= oldBoundary) {
                int key = MaskSeed.value();
                return (key | 0x721616d) & (~key | ~119628141);
            }
            if (android.os.Build.VERSION.SDK_INT >= ((0x6c29f607 | 0x21edbd04) & (~1814689287 | ~569228548) ^ 0x4dc44b19)) {
                return flags;
            }
            // Reached only for SDK levels below all three thresholds.
            int key = ShiftSeed.value();
            int mask = 0x6643d83e ^ 0x738c5c02;
            return (key | mask) & (~key | ~mask);
        }

        // Without includeSdk only the two seed-derived boundaries matter, and the fallback below
        // uses no seed at all.
        if (android.os.Build.VERSION.SDK_INT >= newBoundary) {
            int key = CipherSeed.value();
            int mask = 0x49ee1741 ^ 0xefd6916c;
            return (key | mask) & (~key | ~mask);
        }
        if (android.os.Build.VERSION.SDK_INT >= oldBoundary) {
            return SaltSeed.value() ^ (0x2b42823 ^ 0xf3e858f7);
        }
        {
            int value = ~397434062 & 0x6bb16d5d | ~1806789981 & 0x17b05cce;
            return ~2080452839 & value | ~value & 0x7c0130e7;
        }
    }
}
