package app.support;

public class ConstructorOwnerDecoder extends TextDecoder {
}
