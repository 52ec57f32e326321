package app.support;

public class ResourceText extends TextDecoder {
}
