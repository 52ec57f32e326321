package app.support;

public class UrlLabelDecoder extends TextDecoder {
}
