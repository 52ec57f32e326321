package app.support;

public class RotationDecoder extends TextDecoder {
}
