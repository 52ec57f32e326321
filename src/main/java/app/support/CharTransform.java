package app.support;

public class CharTransform extends CharCodec {
    public static CharTransform of(int codePoint) {
        return new CharTransform();
    }
}
