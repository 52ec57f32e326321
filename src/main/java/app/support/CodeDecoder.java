package app.support;

public class CodeDecoder extends TextDecoder {
}
