package app.support;

public class ClassNameDecoder extends TextDecoder {
}
