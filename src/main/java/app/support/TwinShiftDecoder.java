package app.support;

public class TwinShiftDecoder extends TextDecoder {
}
