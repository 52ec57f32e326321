package app.support;

public class ExtraKeyDecoder extends TextDecoder {
}
