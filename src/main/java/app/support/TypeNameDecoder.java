package app.support;

public class TypeNameDecoder extends TextDecoder {
}
