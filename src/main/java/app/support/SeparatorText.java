package app.support;

public class SeparatorText extends TextDecoder {
}
