package app.support;

public class KeyDecoder extends TextDecoder {
}
