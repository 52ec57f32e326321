package app.support;

public class StartErrorText extends TextDecoder {
}
