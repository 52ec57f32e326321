package app.support;

public class FlipDecoder extends TextDecoder {
}
