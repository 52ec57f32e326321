package app.support;

public class StringDecoder10 extends TextDecoder {
}
