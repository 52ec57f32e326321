package app.support;

public class IndexDecoder extends TextDecoder {
}
