package app.support;

public class HeaderNameDecoder extends TextDecoder {
}
