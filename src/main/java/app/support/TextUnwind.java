package app.support;

public class TextUnwind extends TextDecoder {
}
