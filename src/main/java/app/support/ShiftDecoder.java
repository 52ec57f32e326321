package app.support;

public class ShiftDecoder extends TextDecoder {
}
