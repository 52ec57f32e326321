package app.support;

public class CallNameDecoder extends TextDecoder {
}
