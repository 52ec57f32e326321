package app.support;

public class ValueDecoder extends TextDecoder {
}
