package app.support;

public class PairKeyDecoder extends TextDecoder {
}
