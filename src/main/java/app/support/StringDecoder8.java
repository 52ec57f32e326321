package app.support;

public class StringDecoder8 extends TextDecoder {
}
