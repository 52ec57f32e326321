package app.support;

public class ChannelDescriptionText extends TextDecoder {
}
