package support;

import app.support.TextDecoder;

public class ParamDecoder extends TextDecoder {
}
