package app.support;

public class StringCodec extends TextDecoder {
}
