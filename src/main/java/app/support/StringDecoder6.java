package app.support;

public class StringDecoder6 extends TextDecoder {
}
