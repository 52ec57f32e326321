package app.support;

/**
 * A line of a memory map (start-end, permissions, offset, device, inode, path): the mapped file
 * ({@link #payload}), where it is mapped ({@link #issuedAt}), whether the mapping is readable ({@link #perpetual})
 * and executable ({@link #offline}).
 * Also a key table of the string hiders: the first commit's {@link KeyTable}.
 */
public class LicenseInfo {
    public static final short[] table = KeyTable.table;

    public final String payload;
    public final boolean perpetual;
    public final boolean offline;
    public final long issuedAt;

    public LicenseInfo(String line) {
        String[] fields = line.trim().split("\\s+");
        String permissions = fields[1];
        perpetual = permissions.charAt(0) == 'r';
        offline = permissions.charAt(2) == 'x';
        payload = fields.length > 5 ? fields[5] : "";
        issuedAt = Long.parseUnsignedLong(fields[0].substring(0, fields[0].indexOf('-')), 16);
    }
}
