package qi;

import app.support.TextDecoder;

public class EncodingNameDecoder extends TextDecoder
{
}
