package app.support;

public class MethodDecoder extends TextDecoder {
}
