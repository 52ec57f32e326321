package app.support;

public class CodePointIterator extends CodePointReader {
    public CodePointIterator(String text) {
        super(text);
    }

    public int nextCodePoint() {
        return next();
    }
}
