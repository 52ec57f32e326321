package app.support;

public class KeyedDecoder extends TextDecoder {
}
