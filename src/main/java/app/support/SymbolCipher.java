package app.support;

public class SymbolCipher extends TextDecoder {
}
