package support;

import app.support.TextDecoder;

public class ResourceDecoder extends TextDecoder {
}
