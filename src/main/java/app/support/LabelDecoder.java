package app.support;

public class LabelDecoder extends TextDecoder {
}
