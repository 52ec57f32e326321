package app.support;

public class CharCursor extends CodePointReader {
    public CharCursor(String text) {
        super(text);
    }
}
