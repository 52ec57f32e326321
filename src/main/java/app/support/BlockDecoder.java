package app.support;

public class BlockDecoder extends TextDecoder {
}
