package app.support;

import java.util.Arrays;

/**
 * What the guard's readers name TimeSpec: an entry of the memory map that TextSectionReader walks (a mapping's line
 * with the lines that describe it), and the shift tables with which PatternSearcher looks for byte patterns.
 */
public class TimeSpec {
    public final String entry;

    public TimeSpec(String entry) {
        this.entry = entry;
    }

    /** For each pattern, how far a search moves on when the byte under the pattern's last place is b (Horspool's table). */
    public static int[][] computeDeltas(ByteArrayKey[] patterns) {
        int[][] deltas = new int[patterns.length][256];
        for (int p = 0; p < patterns.length; p++) {
            byte[] bytes = patterns[p].bytes;
            Arrays.fill(deltas[p], bytes.length);
            for (int i = 0; i < bytes.length - 1; i++) {
                deltas[p][bytes[i] & 0xff] = bytes.length - 1 - i;
            }
        }
        return deltas;
    }
}
