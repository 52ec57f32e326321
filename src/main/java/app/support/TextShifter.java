package app.support;

public class TextShifter extends TextDecoder {
}
