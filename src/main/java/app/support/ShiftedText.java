package app.support;

public class ShiftedText extends TextDecoder {
}
