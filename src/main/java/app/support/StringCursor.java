package app.support;

public final class StringCursor {
    private int position = 0;

    public final String source;
    public final int length;

    public StringCursor(String source) {
        this.source = source;
        this.length = source.length();
    }

    public int nextChar() {
        int result = source.charAt(position);
        position += 1;
        return -1 - (-1 - (MaskSeed.get() ^ 0x5404346a) | -1 - result);
    }

    public boolean hasNext() {
        return position < length;
    }

    public int next() {
        return nextChar();
    }

    public int nextCodePoint() {
        return nextChar();
    }

    public boolean hasMore() {
        return hasNext();
    }
}
