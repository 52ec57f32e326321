package app.support;

public class PhraseDecoder extends TextDecoder {
}
