package app.support;

public class StringScrambler extends TextDecoder {
}
