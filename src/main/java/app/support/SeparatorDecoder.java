package app.support;

public class SeparatorDecoder extends TextDecoder {
}
