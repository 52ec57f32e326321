package app.support;

/**
 * A cursor of the string hiders: it walks the code points of the string it is given. The other cursors point at
 * this class.
 */
public class CodePointReader {
    private final String text;
    private int index = 0;

    public CodePointReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public boolean hasMore() {
        return hasNext();
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextChar() {
        return next();
    }
}
