package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class ShortKeyTable {
    public static final short[] keys = KeyTable.table;
}
