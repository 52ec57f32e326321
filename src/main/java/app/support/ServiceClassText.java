package app.support;

public class ServiceClassText extends TextDecoder {
}
