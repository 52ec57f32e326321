package app.support;

public class LogText extends TextDecoder {
}
