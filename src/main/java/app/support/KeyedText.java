package app.support;

public class KeyedText extends TextDecoder {
}
