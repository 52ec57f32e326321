package app.support;

/**
 * A line of a memory map (start-end, permissions, offset, device, inode, path): the mapped range
 * ({@link #issuedAt} to {@link #expiresAt}), the mapped file
 * ({@link #payload}), whether the mapping is readable ({@link #perpetual}) and executable ({@link #offline}).
 * Also a key table of the string hiders: the same table as {@link KeyTable}.
 */
public class LicenseInfo {
    public static final short[] table = KeyTable.table;

    public final String payload;
    public final boolean perpetual;
    public final boolean offline;
    public final long issuedAt;
    public final long expiresAt;

    public LicenseInfo(String line) {
        String[] fields = line.trim().split("\\s+");
        String[] range = fields[0].split("-");
        issuedAt = Long.parseUnsignedLong(range[0], 16);
        expiresAt = Long.parseUnsignedLong(range[1], 16);
        String permissions = fields[1];
        perpetual = permissions.charAt(0) == 'r';
        offline = permissions.charAt(2) == 'x';
        payload = fields.length > 5 ? fields[5] : "";
    }
}
