package app.support;

public class FieldDecoder extends TextDecoder {
}
