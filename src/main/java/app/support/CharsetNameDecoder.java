package app.support;

public class CharsetNameDecoder extends TextDecoder {
}
