/*
 * Fills a BuildInfo from SAX element events. startElement and endElement both pass a fixed integer
 * key and their arguments to one private handler, which reduces the key modulo a value mixed from
 * KeyOffset and switches on the remainder. In one branch, an opening element that matches a name
 * built at runtime starts a fresh result. In the other, each closing element's local name is
 * compared against a chain of such names, and the inherited text buffer is copied into the
 * matching field of result. Remainders that match neither branch go to the base class's dispatch,
 * any Throwable leaves unwrapped, and static helpers XOR together right-rotations of an int.
 */
package app.support;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SettingsXmlHandler extends XmlHandlerBase<BuildInfo> {
    /**
     * Returns the XOR of three right-rotations of n; the first and third distances depend on
     * KeyMask.value() and KeyBase.value(), so the result varies with them. Integer.rotateRight
     * uses only the low five bits of a distance, so any int produced by these mixes is a valid
     * rotation count.
     */
    public static int rotateMixA(int n) {
        // & binds tighter than ^, so the two bracketed expressions are combined first and that
        // result is XORed with KeyMask.value().
        int rotated = Integer.rotateRight(n, KeyMask.value() ^ (0x5360997e | 0xf5581e29) & (~1398839678 | ~-178774487));
        int mask = (0x7f645ed9 | 0x307e8475) & (~2137284313 | ~813597813);
        int mixed = rotated ^ Integer.rotateRight(n, ~1327159975 & mask | ~mask & 0x4f1adaa7);
        int base = KeyBase.value();
        // (base | c) & (~base | ~c) equals base ^ c, and 1409600396 is 0x5404cb8c, so this
        // distance is base ^ 0x5404cb8c; e.g. base 0 gives low five bits 01100, a rotation of 12.
        return mixed ^ Integer.rotateRight(n, (base | 0x5404cb8c) & (~base | ~1409600396));
    }

    // Routes the SAX callbacks by key; tag names are decoded at runtime.
    private Object handle(int key, Object... args) {
        // The catch sends every failure, such as a NumberFormatException from the level element or
        // a checked SAXException from the superclass hooks, through rethrow, so it leaves
        // unchanged instead of wrapped.
        try {
            // The divisor depends on KeyOffset.value(), and Java's % takes the sign of key; only
            // the remainders 965 (closing elements) and 4532 (opening elements) are handled here.
            int op = key % (0xf5e88ddb ^ KeyOffset.value());
            switch (op) {
                case 965:
                    {
                        // args follows endElement's order (uri, localName, qName); the casts throw
                        // ClassCastException if a caller passes other types.
                        String uri = (String) args[0];
                        String localName = (String) args[1];
                        // The superclass hook runs before any field is copied, so the copies below
                        // read text and result as they stand after it returns.
                        super.endElement(uri, localName, (String) args[2]);
                        // The short cast keeps only the low 16 bits of the mix, which are
                        // sign-extended when k1 joins int arithmetic; e.g. low bits 0xffff become
                        // -1.
                        short k1 = (short) (KeyOffset.value() ^ 0xffffcd1d);
                        // Each tag name is rebuilt on every call: each code point from the cursor
                        // is mapped to a value by its CharCodec, offset by a key-and-position
                        // amount (here k1 + k1 + len1) and mapped back, with len1 counting filled
                        // slots so new String reads only those.
                        int[] codes1 = new int["".length()];
                        StringCursor cursor1 = new StringCursor("");
                        int len1 = 0;
                        while (cursor1.hasMore()) {
                            int point = cursor1.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes1[len1] = codec.fromValue(k1 + k1 + len1 + codec.toValue(point));
                            len1++;
                        }
                        // Matching is case-insensitive and the first matching name wins, since
                        // every match ends in break; a local name equal to two built names fills
                        // only the earlier field.
                        if (localName.equalsIgnoreCase(new String(codes1, 0, len1))) {
                            // The first five fields store trimmed text; from fileName onward every
                            // field except level keeps text with its surrounding whitespace.
                            result.license = text.trim();
                            break;
                        }
                        // Some names come from decoder helpers instead of an inline loop; their
                        // short arguments are key mixes like the loop keys.
                        if (localName.equalsIgnoreCase(TextUnmask.decode("", (short) (KeyBase.value() ^ 0xfffffe9d)))) {
                            result.pathText = text.trim();
                            break;
                        }
                        short k2 = (short) (KeyShift.value() ^ 0x16f0);
                        short k2b = (short) (KeyShift.value() ^ 0x535e);
                        int[] codes2 = new int["".length()];
                        StringCursor cursor2 = new StringCursor("");
                        int len2 = 0;
                        while (cursor2.hasMore()) {
                            int point = cursor2.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // Two KeyShift mixes, k2 and k2b, are both added to each position's
                            // value along with the position itself.
                            codes2[len2] = codec.fromValue(k2 + len2 + codec.toValue(point) + k2b);
                            len2++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes2, 0, len2))) {
                            result.keyName = text.trim();
                            break;
                        }
                        if (localName.equalsIgnoreCase(TextUnshift.decode("", (short) (KeyStep.value() ^ 0x78ad)))) {
                            result.tagName = text.trim();
                            break;
                        }
                        short k3 = (short) (KeyOffset.value() ^ 0xffffd02d);
                        short k3b = (short) (KeyOffset.value() ^ 0xffff9c2f);
                        int[] codes3 = new int["".length()];
                        StringCursor cursor3 = new StringCursor("");
                        int len3 = 0;
                        while (cursor3.hasMore()) {
                            int point = cursor3.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes3[len3] = codec.fromValue(codec.toValue(point) - (k3 + len3) + k3b);
                            len3++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes3, 0, len3))) {
                            result.versionTag = text.trim();
                            break;
                        }
                        short k4 = (short) (KeyDelta.value() ^ 0xffff8315);
                        int[] codes4 = new int["".length()];
                        StringCursor cursor4 = new StringCursor("");
                        int len4 = 0;
                        while (cursor4.hasMore()) {
                            int point = cursor4.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes4[len4] = codec.fromValue(codec.toValue(point) - (k4 + k4 + len4));
                            len4++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes4, 0, len4))) {
                            result.fileName = text;
                            break;
                        }
                        if (localName.equalsIgnoreCase(TextUnpair.decode("", (short) (KeyStep.value() ^ 0x36eb),
                                (short) (KeyStep.value() ^ 0x73c5)))) {
                            result.channel = text;
                            break;
                        }
                        short k5 = (short) (KeyBase.value() ^ 0xffff9684);
                        int[] codes5 = new int["".length()];
                        StringCursor cursor5 = new StringCursor("");
                        int len5 = 0;
                        while (cursor5.hasMore()) {
                            int point = cursor5.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int value = codec.toValue(point);
                            // Precedence makes this KeyTable.values[...] ^ (k5 + k5 + len5), and
                            // value is added afterwards; the index cycles with len5 % length, so a
                            // name longer than the table reuses entries from the start.
                            codes5[len5] = codec.fromValue((KeyTable.values[len5 % KeyTable.values.length] ^ k5 + k5 + len5) + value);
                            len5++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes5, 0, len5))) {
                            result.label = text;
                            break;
                        }
                        if (localName.equalsIgnoreCase(TextUnwind.decode("", (short) (KeyDelta.value() ^ 0xffffde26),
                                (short) (KeyDelta.value() ^ 0xffffcb84)))) {
                            result.buildDate = text;
                            break;
                        }
                        short k6 = (short) (KeyBias.value() ^ 0x4845);
                        int[] codes6 = new int["".length()];
                        StringCursor cursor6 = new StringCursor("");
                        int len6 = 0;
                        while (cursor6.hasMore()) {
                            int point = cursor6.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes6[len6] = codec.fromValue(codec.toValue(point) - (k6 + k6 + k6 + len6));
                            len6++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes6, 0, len6))) {
                            result.queryText = text;
                            break;
                        }
                        short k7 = (short) (KeyStep.value() ^ 0x1a42);
                        int[] codes7 = new int["".length()];
                        StringCursor cursor7 = new StringCursor("");
                        int len7 = 0;
                        while (cursor7.hasMore()) {
                            int point = cursor7.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // Here the position is XORed into k7 instead of added, so for k7 = 3
                            // position 1 shifts by 2, not 4.
                            codes7[len7] = codec.fromValue((k7 ^ len7) + codec.toValue(point));
                            len7++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes7, 0, len7))) {
                            // Blank or whitespace-only text sets level to 0; otherwise the trimmed
                            // text must parse as a decimal int, and anything else throws
                            // NumberFormatException out through the catch.
                            if (!text.trim().isEmpty()) {
                                result.level = Integer.parseInt(text.trim());
                                break;
                            }
                            result.level = 0;
                            break;
                        }
                        if (localName.equalsIgnoreCase(TextUnroll.decode("", (short) (KeyBias.value() ^ 0x348f)))) {
                            result.authorName = text;
                            break;
                        }
                        if (localName.equalsIgnoreCase(TextUnmix.decode("", (short) (KeyBias.value() ^ 0x3987),
                                (short) (KeyBias.value() ^ 0x3c65)))) {
                            result.header = text;
                            break;
                        }
                        short k8 = (short) (KeyBase.value() ^ 0xffffd7b1);
                        short k8b = (short) (KeyBase.value() ^ 0xffffe204);
                        int[] codes8 = new int["".length()];
                        StringCursor cursor8 = new StringCursor("");
                        int len8 = 0;
                        while (cursor8.hasMore()) {
                            int point = cursor8.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int value = codec.toValue(point);
                            // As in the label name, ^ applies last: the table entry is XORed with
                            // k8 + k8 + len8 * k8b before value is added.
                            codes8[len8] = codec.fromValue((KeyTable.values[len8 % KeyTable.values.length] ^ k8 + k8 + len8 * k8b) + value);
                            len8++;
                        }
                        boolean verifiedTag = localName.equalsIgnoreCase(new String(codes8, 0, len8));
                        // flagWord is built before the verified check so it also exists for the
                        // enabled and trimmed checks below, which compare against it again.
                        String flagWord = TextUnfold.decode("", (short) (KeyMask.value() ^ 0xffffe2d7), (short) (KeyMask.value() ^ 0xffff831c));
                        if (verifiedTag) {
                            // verified becomes true only when text equals flagWord ignoring case;
                            // because text is not trimmed, surrounding whitespace makes it false.
                            if (flagWord.equalsIgnoreCase(text)) {
                                result.verified = true;
                                break;
                            }
                            result.verified = false;
                            break;
                        }
                        short k9 = (short) (KeyShift.value() ^ 0x9c6);
                        int[] codes9 = new int["".length()];
                        StringCursor cursor9 = new StringCursor("");
                        int len9 = 0;
                        while (cursor9.hasMore()) {
                            int point = cursor9.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes9[len9] = codec.fromValue(codec.toValue(point) - (k9 + len9));
                            len9++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes9, 0, len9))) {
                            result.hostName = text;
                            break;
                        }
                        short k10 = (short) (KeyPad.value() ^ 0x311f);
                        short k10b = (short) (KeyPad.value() ^ 0x3237);
                        int[] codes10 = new int["".length()];
                        StringCursor cursor10 = new StringCursor("");
                        int len10 = 0;
                        while (cursor10.hasMore()) {
                            int point = cursor10.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes10[len10] = codec.fromValue(codec.toValue(point) - (k10 + len10) - k10b);
                            len10++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes10, 0, len10))) {
                            result.sourceUrl = text;
                            break;
                        }
                        short k11 = (short) (KeyMask.value() ^ 0xffffde55);
                        int[] codes11 = new int["".length()];
                        StringCursor cursor11 = new StringCursor("");
                        int len11 = 0;
                        while (cursor11.hasMore()) {
                            int point = cursor11.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes11[len11] = codec.fromValue(k11 + len11 + codec.toValue(point));
                            len11++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes11, 0, len11))) {
                            result.signature = text;
                            break;
                        }
                        if (localName.equalsIgnoreCase(TextUnwrap.decode("", (short) (KeyBase.value() ^ 0xffffcb7f)))) {
                            result.revision = text;
                            break;
                        }
                        short k12 = (short) (KeyStep.value() ^ 0x78ad);
                        int[] codes12 = new int["".length()];
                        StringCursor cursor12 = new StringCursor("");
                        int len12 = 0;
                        while (cursor12.hasMore()) {
                            int point = cursor12.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes12[len12] = codec.fromValue(k12 + k12 + k12 + len12 + codec.toValue(point));
                            len12++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes12, 0, len12))) {
                            result.region = text;
                            break;
                        }
                        short k13 = (short) (KeyShift.value() ^ 0x3d9d);
                        short k13b = (short) (KeyShift.value() ^ 0x7448);
                        int[] codes13 = new int["".length()];
                        StringCursor cursor13 = new StringCursor("");
                        int len13 = 0;
                        while (cursor13.hasMore()) {
                            int point = cursor13.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes13[len13] = codec.fromValue(k13 + len13 + codec.toValue(point) + k13b);
                            len13++;
                        }
                        boolean enabledTag = localName.equalsIgnoreCase(new String(codes13, 0, len13));
                        // otherFlagWord is likewise built ahead of its first use so the trimmed
                        // check can reuse it.
                        String otherFlagWord = TextUnshift.decode("", (short) (KeyStep.value() ^ 0x6096));
                        if (enabledTag) {
                            // Unlike verified, these checks are case-sensitive and accept either
                            // flagWord or otherFlagWord; any other text gives false.
                            if (!flagWord.equals(text) && !otherFlagWord.equals(text)) {
                                result.enabled = false;
                                break;
                            }
                            result.enabled = true;
                            break;
                        }
                        short k14 = (short) (KeyPad.value() ^ 0x21d6);
                        short k14b = (short) (KeyPad.value() ^ 0x1916);
                        int[] codes14 = new int["".length()];
                        StringCursor cursor14 = new StringCursor("");
                        int len14 = 0;
                        while (cursor14.hasMore()) {
                            int point = cursor14.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes14[len14] = codec.fromValue(codec.toValue(point) - (k14 + len14) + k14b);
                            len14++;
                        }
                        if (localName.equalsIgnoreCase(new String(codes14, 0, len14))) {
                            if (!flagWord.equals(text) && !otherFlagWord.equals(text)) {
                                result.trimmed = false;
                                break;
                            }
                            result.trimmed = true;
                            break;
                        }
                        short k15 = (short) (KeyPad.value() ^ 0xd60);
                        int[] codes15 = new int["".length()];
                        StringCursor cursor15 = new StringCursor("");
                        int len15 = 0;
                        while (cursor15.hasMore()) {
                            int point = cursor15.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            codes15[len15] = codec.fromValue(codec.toValue(point) - (k15 + k15 + len15));
                            len15++;
                        }
                        // comment is the last candidate; a closing element matching no name leaves
                        // result untouched and falls to the shared break.
                        if (localName.equalsIgnoreCase(new String(codes15, 0, len15))) {
                            result.comment = text;
                        }
                        break;
                    }
                case 4532:
                    {
                        String uri = (String) args[0];
                        String localName = (String) args[1];
                        // args follows startElement's order (uri, localName, qName, attributes),
                        // and the superclass hook runs before the name check.
                        super.startElement(uri, localName, (String) args[2], (Attributes) args[3]);
                        short k1 = (short) (KeyBase.value() ^ 0xffffe724);
                        short k1b = (short) (KeyBase.value() ^ 0xffff801d);
                        int[] codes1 = new int["".length()];
                        StringCursor cursor1 = new StringCursor("");
                        int len1 = 0;
                        while (cursor1.hasMore()) {
                            int point = cursor1.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // Precedence groups this as value - (table entry ^ (len1 * k1b + k1)),
                            // with the table cycled by len1 % length.
                            codes1[len1] = codec.fromValue(codec.toValue(point) - (KeyTable.values[len1 % KeyTable.values.length] ^ len1 * k1b + k1));
                            len1++;
                        }
                        // Unlike the closing-element checks this comparison is case-sensitive; a
                        // match replaces result with a new BuildInfo, dropping whatever earlier
                        // fields held, and any other opening element keeps the current object.
                        if (localName.equals(new String(codes1, 0, len1))) {
                            result = new BuildInfo();
                        }
                        break;
                    }
                default:
                    // The reduced op, not the original key, goes to the superclass, so its
                    // dispatch sees the same remainder that was switched on here.
                    return super.dispatch(op, args);
            }
            // Both handled branches return null; the SAX overrides discard the value.
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The three distances come to 2, 13 and 22, since each is written as (~x & y) | (~y & x),
     * which is x ^ y; e.g. 0x64dbed6 ^ 0x64dbed4 = 2. The return line has the same form, so the
     * result is rotr(n,2) ^ rotr(n,13) ^ rotr(n,22), equal to rotateA(n).
     */
    public static int rotateMixFixed(int n) {
        int pair = Integer.rotateRight(n, ~105758422 & 0x64dbed4 | ~105758420 & 0x64dbed6)
                ^ Integer.rotateRight(n, ~828618483 & 0x3163b6fe | ~828618494 & 0x3163b6f3);
        int mask = 0x2fbc9e39 ^ 0x443c3f90;
        int rotated = Integer.rotateRight(n, ~1803592127 & mask | ~mask & 0x6b80a1bf);
        return ~rotated & pair | ~pair & rotated;
    }

    /**
     * Base-class code that calls dispatch reaches the same handler, so its keys are reduced and
     * switched the same way as the SAX callbacks' keys.
     */
    @Override
    public Object dispatch(int key, Object... args) {
        return handle(key, args);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // The fixed key is reduced inside handle; the arguments keep endElement's order because
        // the closing branch casts them by position.
        handle(415841, uri, localName, qName);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // The fixed key is reduced inside handle; attributes must stay fourth because the opening
        // branch casts args[3] to Attributes.
        handle(276177, uri, localName, qName, attributes);
    }

    /**
     * T is inferred as an unchecked type at the call, so the cast is unchecked and the original
     * Throwable, checked or not, is thrown as is; the RuntimeException return type only lets
     * callers write throw rethrow(...), and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** SHA-256's big sigma 1 of a working variable, which the app's digest stream uses. */
    public static int rotateE(int e) {
        // E.g. e = 1 gives 0x04000000 ^ 0x00200000 ^ 0x00000080 = 0x04200080.
        return Integer.rotateRight(e, 6) ^ Integer.rotateRight(e, 11) ^ Integer.rotateRight(e, 25);
    }

    /** SHA-256's big sigma 0 of a working variable. */
    public static int rotateA(int a) {
        // E.g. a = 1 gives 0x40000000 ^ 0x00080000 ^ 0x00000400 = 0x40080400.
        return Integer.rotateRight(a, 2) ^ Integer.rotateRight(a, 13) ^ Integer.rotateRight(a, 22);
    }
}
