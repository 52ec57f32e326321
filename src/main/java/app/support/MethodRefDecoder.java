package app.support;

public class MethodRefDecoder extends TextDecoder {
}
