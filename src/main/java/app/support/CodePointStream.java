package app.support;

public class CodePointStream extends CodePointReader {
    public CodePointStream(String text) {
        super(text);
    }
}
