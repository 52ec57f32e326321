package app.support;

/**
 * A key table of the string hiders: the same table as {@link KeyTable}.
 */
public class MaskTable {
    public static final short[] masks = KeyTable.table;

    public static short[] masks() {
        return masks;
    }
}
