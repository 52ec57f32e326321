package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class QK {
    public static final short[] qM = KeyTable.table;
}
