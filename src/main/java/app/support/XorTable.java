package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class XorTable {
    public static final short[] KEYS = KeyTable.table;
    public static final short[] values = KeyTable.table;
}
