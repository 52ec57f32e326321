package app.support;

public class MaskedTextDecoder extends TextDecoder {
}
