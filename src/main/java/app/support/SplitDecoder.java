package app.support;

public class SplitDecoder extends TextDecoder {
}
