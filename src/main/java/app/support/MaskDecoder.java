package app.support;

public class MaskDecoder extends TextDecoder {
}
