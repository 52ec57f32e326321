package app.support;

public class ClassNameDecryptorA extends TextDecoder {
}
