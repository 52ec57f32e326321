package app.support;

public class LogTag extends TextDecoder {
}
