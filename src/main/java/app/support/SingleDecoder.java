package app.support;

public class SingleDecoder extends TextDecoder {
}
