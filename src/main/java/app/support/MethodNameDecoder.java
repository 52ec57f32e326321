package app.support;

public class MethodNameDecoder extends TextDecoder {
}
