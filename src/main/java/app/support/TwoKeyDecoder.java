package app.support;

public class TwoKeyDecoder extends TextDecoder {
}
