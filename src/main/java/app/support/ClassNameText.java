package app.support;

public class ClassNameText extends TextDecoder {
}
