package app.support;

/**
 * Reads a mask of the string hiders' tables: the value as it stands.
 */
public class MaskReader {
    public static int read(int mask) {
        return mask;
    }
}
