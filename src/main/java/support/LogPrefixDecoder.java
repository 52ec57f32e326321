package support;

import app.support.TextDecoder;

public class LogPrefixDecoder extends TextDecoder {
}
