package app.support;

public class TokenDecoder extends TextDecoder {
}
