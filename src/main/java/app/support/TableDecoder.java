package app.support;

public class TableDecoder extends TextDecoder {
}
