package app.support;

public class SpecDecoder extends TextDecoder {
}
