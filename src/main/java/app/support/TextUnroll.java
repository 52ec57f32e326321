package app.support;

public class TextUnroll extends TextDecoder {
}
