/*
 * Reads an archive from a license payload and shifts each nonzero entry offset by the license's
 * issuedAt value.
 */
package app.support;

import java.io.IOException;

public class OffsetFileReader extends ArchiveReader {
    private final long baseOffset;
    public OffsetFileReader(LicenseInfo licenseInfo ) throws IOException {
        super(licenseInfo.payload);
        baseOffset = licenseInfo.issuedAt;
    }

    public long resolveOffset(String path) throws IOException {
        long originalOffset = getEntryOffset(path);
        // Zero stays zero rather than becoming baseOffset; base 100 and entry offset 40 give 140.
        if (originalOffset == 0) return 0;
        return baseOffset + originalOffset;
    }


}
