package app.support;

public class TwinDecoder extends TextDecoder {
}
