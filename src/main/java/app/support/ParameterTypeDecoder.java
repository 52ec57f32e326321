package app.support;

public class ParameterTypeDecoder extends TextDecoder {
}
