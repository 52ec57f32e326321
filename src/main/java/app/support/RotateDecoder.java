package app.support;

public class RotateDecoder extends TextDecoder {
}
