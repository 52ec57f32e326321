package app.support;

public class ChunkDecoder extends TextDecoder {
}
