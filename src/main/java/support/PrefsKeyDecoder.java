package support;

import app.support.TextDecoder;

public class PrefsKeyDecoder extends TextDecoder {
}
