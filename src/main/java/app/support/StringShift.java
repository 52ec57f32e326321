package app.support;

public class StringShift extends TextDecoder {
}
