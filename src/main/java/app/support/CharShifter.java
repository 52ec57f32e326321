package app.support;

public class CharShifter extends CharCodec {
    public static CharShifter forChar(int codePoint) {
        return new CharShifter();
    }
}
