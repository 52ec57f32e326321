package app.support;

public class ResourceClassText extends TextDecoder {
}
