package app.support;

public class StatusDecoder extends TextDecoder {
}
