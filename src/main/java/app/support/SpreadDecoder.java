package app.support;

public class SpreadDecoder extends TextDecoder {
}
