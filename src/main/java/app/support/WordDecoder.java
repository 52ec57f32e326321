package app.support;

public class WordDecoder extends TextDecoder {
}
