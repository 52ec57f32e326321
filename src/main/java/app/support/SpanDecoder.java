package app.support;

public class SpanDecoder extends TextDecoder {
}
