package app.support;

public class ParamNameResolver extends TextDecoder {
    public static String resolve(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
