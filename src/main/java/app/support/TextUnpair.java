package app.support;

public class TextUnpair extends TextDecoder {
}
