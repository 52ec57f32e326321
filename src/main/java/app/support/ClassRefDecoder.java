package app.support;

public class ClassRefDecoder extends TextDecoder {
}
