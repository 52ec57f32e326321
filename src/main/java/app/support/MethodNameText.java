package app.support;

public class MethodNameText extends TextDecoder {
}
