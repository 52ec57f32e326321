package app.support;

public class NameDecoder extends TextDecoder {
}
