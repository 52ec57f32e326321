package app.support;

public class OffsetDecoder extends TextDecoder {
}
