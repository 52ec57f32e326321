package app.support;

public class SequenceDecoder extends TextDecoder {
}
