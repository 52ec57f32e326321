package app.support;

public class TextCipher extends TextDecoder {
}
