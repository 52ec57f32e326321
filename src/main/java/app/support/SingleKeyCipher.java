package app.support;

public class SingleKeyCipher extends TextDecoder {
}
