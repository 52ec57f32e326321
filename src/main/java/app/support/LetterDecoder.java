package app.support;

public class LetterDecoder extends TextDecoder {
}
