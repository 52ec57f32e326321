package app.support;

public class SeedDecoder extends TextDecoder {
}
