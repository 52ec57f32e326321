package app.support;

public class PairDecoder extends TextDecoder {
}
