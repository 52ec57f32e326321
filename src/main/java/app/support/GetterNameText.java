package app.support;

public class GetterNameText extends TextDecoder {
}
