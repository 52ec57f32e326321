package app.support;

public class ParamText extends TextDecoder {
}
