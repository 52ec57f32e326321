/*
 * Copies every remaining byte of an input stream into a file through a fixed-size buffer,
 * replacing whatever the file held before.
 */
package app.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamToFile {
    private StreamToFile() {}

    public static void copyStream(InputStream inputStream, File file) throws IOException {
        if (!file.exists())
            file.createNewFile();
        // The output stream opens in truncate mode and is closed by try-with-resources even if a
        // read or write fails.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[(0x12c25a12 | 0x12c27a12) & (~314726930 | ~314735122)];
            while (true) {
                int read = inputStream.read(buffer);
                // The loop ends on the value compared here; inputStream is never closed, so the
                // caller keeps ownership of it.
                if (read == (~-352247726 & 0x14fedfad | ~352247725 & 0xeb012052))
                    break;
                fileOutputStream.write(buffer, 0, read);
            }
        }
    }
}
