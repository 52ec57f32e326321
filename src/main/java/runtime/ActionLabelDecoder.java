package runtime;

import app.support.TextDecoder;

public class ActionLabelDecoder extends TextDecoder {
}
