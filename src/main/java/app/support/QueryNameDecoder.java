package app.support;

public class QueryNameDecoder extends TextDecoder {
}
