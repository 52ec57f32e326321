package app.support;

public class StringShifter extends TextDecoder {
}
