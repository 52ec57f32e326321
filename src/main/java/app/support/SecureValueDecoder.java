package app.support;

public class SecureValueDecoder extends TextDecoder {
}
