package app.support;

public class EventKeyDecoder extends TextDecoder {
}
