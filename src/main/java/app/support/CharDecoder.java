package app.support;

public class CharDecoder extends TextDecoder {
}
