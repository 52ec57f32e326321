package app.support;

public class Xn extends CodePointReader {
    public Xn(String text) {
        super(text);
    }

    public int Kh() {
        return next();
    }

    public boolean qh() {
        return hasNext();
    }
}
