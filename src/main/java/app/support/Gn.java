package app.support;

public class Gn extends CharCodec {
    public static Gn qM(int codePoint) {
        return new Gn();
    }

    public int Ov(int codePoint) {
        return encode(codePoint);
    }

    public int hv(int codePoint) {
        return decode(codePoint);
    }
}
