package app.support;

public class EncodingDecoder extends TextDecoder {
}
