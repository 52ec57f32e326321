package app.support;

public class LineDecoder extends TextDecoder {
}
