package app.support;

public class TagText extends TextDecoder {
}
