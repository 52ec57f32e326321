package app.support;

public class DualKeyDecoder extends TextDecoder {
}
