package app.support;

public class HeaderKeyDecoder extends TextDecoder {
}
