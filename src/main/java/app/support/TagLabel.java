package app.support;

public class TagLabel extends TextDecoder {
}
