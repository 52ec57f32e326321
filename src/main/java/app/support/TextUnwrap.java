package app.support;

public class TextUnwrap extends TextDecoder {
}
