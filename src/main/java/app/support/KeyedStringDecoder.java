package app.support;

public class KeyedStringDecoder extends TextDecoder {
}
