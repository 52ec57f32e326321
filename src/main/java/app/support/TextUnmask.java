package app.support;

public class TextUnmask extends TextDecoder {
}
