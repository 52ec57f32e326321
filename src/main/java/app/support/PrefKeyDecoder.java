package app.support;

public class PrefKeyDecoder extends TextDecoder {
}
