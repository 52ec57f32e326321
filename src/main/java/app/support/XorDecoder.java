package app.support;

public class XorDecoder extends TextDecoder {
}
