package app.support;

public class StringDecoder5 extends TextDecoder {
}
