package app.support;

public class MixDecoder extends TextDecoder {
}
