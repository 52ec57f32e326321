package app.support;

public class GlyphDecoder extends TextDecoder {
}
