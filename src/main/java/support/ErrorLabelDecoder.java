package support;

import app.support.TextDecoder;

public class ErrorLabelDecoder extends TextDecoder {
}
