package app.support;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

/**
 * The values UserInfoParser reads from an XML answer; and the search for byte patterns in a stretch of a file,
 * ZipIndexReader's search of an ELF file's string tables.
 */
public final class PatternSearcher {
    public String path;
    public String note;
    public String label;
    public boolean enabled;
    public Calendar createdTime;
    public Calendar updatedTime;
    public int minCount;
    public String tag;
    public String name;
    public int maxLength;
    public int bufferSize;

    /**
     * The index of the first of the patterns that occurs in the next length bytes of the file, or -1; deltas are
     * the patterns' shift tables ({@link TimeSpec#computeDeltas}).
     */
    public static int findPattern(RandomAccessFile file, ByteArrayKey[] patterns, int[][] deltas, long length) throws IOException {
        byte[] data = new byte[(int) length];
        file.readFully(data);
        for (int p = 0; p < patterns.length; p++) {
            byte[] pattern = patterns[p].bytes;
            int last = pattern.length - 1;
            for (int at = 0; last >= 0 && at + last < data.length; at += deltas[p][data[at + last] & 0xff]) {
                int i = last;
                while (i >= 0 && data[at + i] == pattern[i]) {
                    i--;
                }
                if (i < 0) {
                    return p;
                }
            }
        }
        return -1;
    }
}
