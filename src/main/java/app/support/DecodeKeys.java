package app.support;

/**
 * A key table of the string hiders: the first commit's {@link KeyTable}.
 */
public class DecodeKeys {
    public static final short[] values = KeyTable.table;
}
