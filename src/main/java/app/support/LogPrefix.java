package app.support;

public class LogPrefix extends TextDecoder {
}
