package app.support;

public class Decoder9 extends TextDecoder {
}
