package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class ShiftTable {
    public static final short[] KEYS = KeyTable.table;
}
