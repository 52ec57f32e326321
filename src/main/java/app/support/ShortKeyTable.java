package app.support;

/**
 * A key table of the string hiders: the first commit's {@link KeyTable}.
 */
public class ShortKeyTable {
    public static final short[] keys = KeyTable.table;
}
