package app.support;

public class PairValueDecoder extends TextDecoder {
}
