package app.support;

public class SymbolDecoder extends TextDecoder {
}
