package app.support;

public class FieldNameDecoder extends TextDecoder {
}
