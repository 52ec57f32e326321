package app.support;

public class LogLabelDecoder extends TextDecoder {
}
