package app.support;

public class SingleKeyDecoder extends TextDecoder {
}
