/*
 * Serves as a SAX handler base that collects element text. startElement turns capture on,
 * characters appends chunks while capture is on, and endElement turns capture off and trims the
 * text. getResult returns result, which this class never assigns, so subclasses must set it. All
 * four callbacks route through handleEvent by action code.
 */
package app.support;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class XmlHandlerBase<T> extends DefaultHandler {

    public T result;
    /**
     * Held as a Boolean object, so the branches compare through booleanValue().
     */
    public Boolean inText = Boolean.valueOf(false);
    public String text = null;

    private Object handleEvent(int event, Object... args) {
        switch (event % (0xf5e88ddb ^ PcgRandom.seedInt())) {

            case 2: {
                return this.result;
            }
            case 644: {
                char[] cArr = (char[]) args[0];
                int i = (Integer) args[1];
                int i2 = (Integer) args[2];
                // SAX may deliver one text run in several calls; later chunks are joined to the
                // existing text with a decoded separator string between them.
                if (this.inText.booleanValue()) {
                    if (this.text != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(this.text).append(CertCallbackHandler.decodeText("}", (short) (MixedRandomSource.nextInt3() ^ 0xffffbc1e))).append(new String(cArr, i, i2));
                        this.text = stringBuilder.toString();
                    } else {
                        this.text = new String(cArr, i, i2);
                    }
                }
                return null;
            }
            case 965: {
                String str = (String) args[0];
                String str2 = (String) args[1];
                String str3 = (String) args[2];
                this.inText = Boolean.valueOf(false);
                // After an element ends, text is never null: a null value becomes an empty string
                // and anything else is trimmed.
                this.text = this.text == null ? "" : this.text.trim();
                return null;
            }
            case 4532: {
                String str = (String) args[0];
                String str2 = (String) args[1];
                String str3 = (String) args[2];
                Attributes attributes = (Attributes) args[3];
                this.inText = Boolean.valueOf(true);
                // Text left from an earlier element is replaced with an empty string, while a null
                // text stays null.
                if (this.text != null) {
                    this.text = "";
                }
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int action, Object... args) {
        return handleEvent(action, args);
    }

    @Override
    public void characters(char[] cArr, int i, int i2) throws SAXException {
        // The int arguments are boxed because handleEvent takes Object varargs and unboxes them
        // back into Integer values.
        handleEvent(296984, cArr, Integer.valueOf(i), Integer.valueOf(i2));
    }

    @Override
    public void endElement(String str, String str2, String str3) throws SAXException {
        handleEvent(45416, str, str2, str3);
    }

    public T getResult() {
        return (T) handleEvent(390183);
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        handleEvent(9471, str, str2, str3, attributes);
    }
}
