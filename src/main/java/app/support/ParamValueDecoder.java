package app.support;

public class ParamValueDecoder extends TextDecoder {
}
