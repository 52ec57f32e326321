package app.support;

public class StopErrorText extends TextDecoder {
}
