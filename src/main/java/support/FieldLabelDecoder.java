package support;

import app.support.TextDecoder;

public class FieldLabelDecoder extends TextDecoder {
}
