package app.support;

public class TextUnshift extends TextDecoder {
}
