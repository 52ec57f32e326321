/*
 * Builds a Label from SAX parse events. When an element with one run-time-computed local name
 * starts, a fresh Label becomes the result. When elements with other computed names end, the text
 * held in the shared text field is stored as the label's key, value, unit or note. dispatch maps
 * integer ids to the two callbacks and passes other ids to the base class. The starting element
 * must arrive before any field element, because endElement writes into result directly.
 */
package app.support;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ElementHandler extends XmlHandlerBase<Label> {

    @Override
    public Object dispatch(int id, Object... args) {
        try {
            // The id is reduced modulo a value derived from DispatchSeed.seed(), so the case
            // labels depend on that seed. The reduced value, not the original id, is what reaches
            // super.dispatch.
            int caseId = id % (0xf5e88ddb ^ DispatchSeed.seed());
            switch (caseId) {
                case 965:
                    endElement((String) args[0], (String) args[1], (String) args[2]);
                    return null;
                case 4532:
                    startElement((String) args[0], (String) args[1], (String) args[2], (Attributes) args[3]);
                    return null;
                default:
                    return super.dispatch(caseId, args);
            }
        } catch (Throwable t) {
            // Lets SAXException and any other Throwable leave dispatch unchanged, even though
            // dispatch declares no checked exceptions.
            throw rethrow(t);
        }
    }

    public ArrayList<String> getNames() {
        return null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // The base handler runs before the name check, so whatever it does to the shared fields
        // happens first.
        super.startElement(uri, localName, qName, attributes);
        if (localName.equals(TagDecoder.decode("", (short) (SaltSource.seed() ^ 0x3db9))))
            this.result = new Label();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Names are tested in the order key, value, unit, note. The first match stores this.text
        // and returns, so the later names are never computed for that element.
        if (localName.equals(ShiftDecoder.decode("", (short) (PcgRandom.seed() ^ 0xffff989f)))) {
            this.result.setKey(this.text);
            return;
        }
        // Each candidate name is built by walking a source string with StringCursor and passing
        // each character through DecodeStep with a key-and-position shift. The output array is
        // sized to the source length.
        short valueKey = (short) (SeedTable.seed() ^ 0x7ef6);
        int[] valueChars = new int["".length()];
        StringCursor valueCursor = new StringCursor("");
        int valueLength = 0;
        while (valueCursor.hasNext()) {
            int ch = valueCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // At position i the shift is valueKey + valueKey + i. For example, at i = 3 the
            // decoded code gets 2 * valueKey + 3 added before encodeChar.
            valueChars[valueLength] = step.encodeChar(valueKey + valueKey + valueLength + step.decodeChar(ch));
            valueLength++;
        }
        if (localName.equals(new String(valueChars, 0, valueLength))) {
            this.result.setValue(this.text);
            return;
        }
        short unitKey = (short) (SeedTable.seed() ^ 0x7e9d);
        int[] unitChars = new int["".length()];
        StringCursor unitCursor = new StringCursor("");
        int unitLength = 0;
        while (unitCursor.hasNext()) {
            int ch = unitCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // This is the same construction with the key added three times, so at i = 3 the shift
            // is 3 * unitKey + 3.
            unitChars[unitLength] = step.encodeChar(unitKey + unitKey + unitKey + unitLength + step.decodeChar(ch));
            unitLength++;
        }
        if (localName.equals(new String(unitChars, 0, unitLength))) {
            this.result.setUnit(this.text);
            return;
        }
        short noteBase = (short) (RandomSource.seed() ^ 0xffffa334);
        short noteOffset = (short) (RandomSource.seed() ^ 0xffffcfaf);
        int[] noteChars = new int["".length()];
        StringCursor noteCursor = new StringCursor("");
        int noteLength = 0;
        while (noteCursor.hasNext()) {
            int ch = noteCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // This one uses two separate seed-derived keys plus the position: at i = 3 the shift
            // is noteBase + 3 + noteOffset.
            noteChars[noteLength] = step.encodeChar(noteBase + noteLength + step.decodeChar(ch) + noteOffset);
            noteLength++;
        }
        // This last test has no return. An element matching none of the four names leaves the
        // Label untouched.
        if (localName.equals(new String(noteChars, 0, noteLength)))
            this.result.setNote(this.text);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unwrapped. The
        // RuntimeException return type only lets callers write "throw rethrow(t)"; the method
        // never returns normally.
        throw (T) thrown;
    }

}
