package app.support;

public class BlendDecoder extends TextDecoder {
}
