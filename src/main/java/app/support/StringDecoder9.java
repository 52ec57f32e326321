package app.support;

public class StringDecoder9 extends TextDecoder {
}
