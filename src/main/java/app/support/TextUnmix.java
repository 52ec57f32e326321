package app.support;

public class TextUnmix extends TextDecoder {
}
