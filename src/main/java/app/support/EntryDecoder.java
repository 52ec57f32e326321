package app.support;

public class EntryDecoder extends TextDecoder {
}
