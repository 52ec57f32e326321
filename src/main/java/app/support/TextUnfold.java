package app.support;

public class TextUnfold extends TextDecoder {
}
