package app.support;

public class ParamKeyDecoder extends TextDecoder {
}
