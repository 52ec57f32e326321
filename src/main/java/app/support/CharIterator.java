package app.support;

public class CharIterator extends CodePointReader {
    public CharIterator(String text) {
        super(text);
    }
}
