package app.support;

public class ShortKeyDecoder extends TextDecoder {
}
