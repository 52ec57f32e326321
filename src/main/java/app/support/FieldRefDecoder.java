package app.support;

public class FieldRefDecoder extends TextDecoder {
}
