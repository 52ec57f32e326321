package app.support;

public class PieceDecoder extends TextDecoder {
}
