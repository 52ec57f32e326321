package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class DecodeKeys {
    public static final short[] values = KeyTable.table;
}
