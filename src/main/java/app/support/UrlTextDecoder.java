package app.support;

public class UrlTextDecoder extends TextDecoder {
}
