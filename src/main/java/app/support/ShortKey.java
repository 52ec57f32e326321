package app.support;

public class ShortKey extends CodePointReader {
    public ShortKey(String text) {
        super(text);
    }
}
