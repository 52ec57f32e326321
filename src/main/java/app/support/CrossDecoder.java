package app.support;

public class CrossDecoder extends TextDecoder {
}
