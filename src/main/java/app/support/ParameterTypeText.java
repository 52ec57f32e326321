package app.support;

public class ParameterTypeText extends TextDecoder {
}
