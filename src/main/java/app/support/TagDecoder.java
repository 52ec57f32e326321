package app.support;

public class TagDecoder extends TextDecoder {
}
