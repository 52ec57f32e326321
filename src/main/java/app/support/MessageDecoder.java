package app.support;

public class MessageDecoder extends TextDecoder {
}
