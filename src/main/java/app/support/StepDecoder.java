package app.support;

public class StepDecoder extends TextDecoder {
}
