package app.support;

public class RoundDecoder extends TextDecoder {
}
