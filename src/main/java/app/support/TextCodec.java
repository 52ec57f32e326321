package app.support;

public class TextCodec extends TextDecoder {
}
