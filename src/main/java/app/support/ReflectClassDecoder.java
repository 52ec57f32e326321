package app.support;

public class ReflectClassDecoder extends TextDecoder {
}
