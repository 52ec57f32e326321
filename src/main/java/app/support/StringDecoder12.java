package app.support;

public class StringDecoder12 extends TextDecoder {
}
