package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class CipherTable {
    public static final short[] KEYS = KeyTable.table;
    public static final short[] VALUES = KeyTable.table;
}
