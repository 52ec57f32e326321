package app.support;

public class PlainValueDecoder extends TextDecoder {
}
