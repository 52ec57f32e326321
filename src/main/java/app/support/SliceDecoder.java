package app.support;

public class SliceDecoder extends TextDecoder {
}
