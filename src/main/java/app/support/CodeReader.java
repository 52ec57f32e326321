package app.support;

public class CodeReader extends CodePointReader {
    public CodeReader(String text) {
        super(text);
    }
}
