package app.support;

public class LogTextDecoder extends TextDecoder {
}
