package app.support;

public class IdentifierDecoder extends TextDecoder {
}
