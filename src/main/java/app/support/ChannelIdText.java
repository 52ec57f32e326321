package app.support;

public class ChannelIdText extends TextDecoder {
}
