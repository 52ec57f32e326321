package app.support;

public class PairedShortDecoder extends TextDecoder {
}
