package app.support;

public class OptionDecoder extends TextDecoder {
}
