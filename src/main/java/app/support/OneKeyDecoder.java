package app.support;

public class OneKeyDecoder extends TextDecoder {
}
