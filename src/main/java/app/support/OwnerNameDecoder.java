package app.support;

public class OwnerNameDecoder extends TextDecoder {
}
