package app.support;

public class StringDecoder7 extends TextDecoder {
}
