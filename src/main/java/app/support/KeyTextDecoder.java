package app.support;

public class KeyTextDecoder extends TextDecoder {
}
