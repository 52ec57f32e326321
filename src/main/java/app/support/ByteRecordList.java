/*
 * Parses a byte array into a requested number of FileHeader records. All records are read one
 * after another from a single little-endian stream built with the two mode flags.
 */
package app.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ByteRecordList {
    public final List<FileHeader> items = new ArrayList();

    public static boolean isNullOrEmpty(String str) {
        return str != null && str.isEmpty();
    }

    public ByteRecordList(byte[] bytes, int records, boolean isPairBoundary, boolean isInfoBandMode) throws IOException {
        LittleEndianInputStream littleEndianInputStream = new LittleEndianInputStream(bytes, isPairBoundary, isInfoBandMode);
        // Each FileHeader reads from the shared stream, so records come out in byte order. An
        // IOException stops the loop and leaves the earlier records in items.
        for (int i = 0; i < records; i++) {
            this.items.add(new FileHeader(littleEndianInputStream));
        }
    }
}
