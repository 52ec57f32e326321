package app.support;

public class LogTagDecoder extends TextDecoder {
}
