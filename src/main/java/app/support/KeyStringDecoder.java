package app.support;

public class KeyStringDecoder extends TextDecoder {
}
