package app.support;

public class TargetClassDecoder extends TextDecoder {
}
