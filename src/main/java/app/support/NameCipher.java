package app.support;

public class NameCipher extends TextDecoder {
}
