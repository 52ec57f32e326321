package app.support;

public class StringDecoder11 extends TextDecoder {
}
