/*
 * Holds the app's settings in a java.util.Properties object and hands out single values, mostly
 * strings built from one property read. The constructor logs the Properties obtained from
 * AppConfig and, when it holds no entries, fills it from a file in the app's files directory. Most
 * public methods pass a fixed integer code to handle or dispatchStatic, which reduce it modulo a
 * divisor derived from PcgRandom.seedInt() and switch on the remainder; handle passes any index it
 * has no case for on to handleValue. Property keys, separators and markers are rebuilt at run time
 * from seeded key arithmetic instead of being kept as literals. The two shared lists, prefixList
 * and skipPrefixes, are replaced wholesale by the list-setting cases and read by the matching and
 * URL-formatting cases.
 */
package app.support;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.ixdedor.ohpoint.common.AppConfig;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

// settings store singleton
public class SettingsStore {

    /**
     * The five String constants declared here are set once, in order, by the static initializer
     * below. Each is built from values returned by the seed sources, so none is a compile-time
     * constant, and none has its value until class initialization has run.
     */
    private static final String LOG_TAG_UNUSED;

    public static final String DEFAULT_PREFIX;

    /**
     * SECTION_MARKER, VALUE_SEPARATOR and CHARSET_NAME come from loops over a code-point reader,
     * and each has exactly as many characters as the reader yields, because the loop's final
     * counter is passed to the String constructor as the length.
     */
    public static final String SECTION_MARKER;

    public static final String VALUE_SEPARATOR;

    public static final String CHARSET_NAME;


    public static final int MAX_ENTRIES = 80;
    /**
     * Field initializers run before the constructor body, so this tag is already set when the
     * constructor's report and warning calls use it. Its key is SlotStore.getSeed() XORed with a
     * fixed literal.
     */
    private final String logTag = CertCallbackHandler.decodeText("", (short) (SlotStore.getSeed() ^ 0x5ba0));
    /**
     * This reference is taken from AppConfig's app object before the constructor body runs. The
     * constructor then inspects it and, if it is empty, loads the file into this same object, the
     * one that getProperties returned.
     */
    public final Properties properties = AppConfig.getApp().getProperties();

    // prefix list buckets
    public final ArrayList<String> prefixList = new ArrayList<>();
    /**
     * Both lists are final, so their references never change. The list-setting cases in handle
     * clear and refill them in place, and getPrefixList and getSkipPrefixes return these objects
     * themselves, so a reference a caller holds sees every later refill.
     */
    public final ArrayList<String> skipPrefixes = new ArrayList<>();

    // singleton
    public static SettingsStore instance;

    public static final int BUILD_CODE = 10443;

    static {
        // Throughout this block, (a | b) & (~a | ~b) and ~a & b | ~b & a both compute a ^ b. With
        // a = 6 and b = 3, (6 | 3) & (~6 | ~3) is 7 & ~2 = 5, which is 6 ^ 3. Where a hex literal
        // is paired with a decimal one in such an expression, the two are the same int written two
        // ways.
        int logMask = 0x1c8d3c23 ^ 0x4caa0ef3 ^ 0x502735c1;
        int logMask2 = 0x50bd4549 ^ 0x2ae056a8;
        int logSeed = SeedTable.get();
        // The first short is logMask ^ logSeed. The second is another SeedTable value XORed with
        // logMask2 ^ 0x7a5d23ee, because & binds tighter than ^ in that expression. Each cast to
        // short keeps only the low 16 bits of its int.
        LOG_TAG_UNUSED = PairDecoder.decode("", (short) (~logMask & logSeed | ~logSeed & logMask),
                (short) (SeedTable.get() ^ (logMask2 | 0x7a5d23ee) & (~logMask2 | ~2052924398)));
        // DEFAULT_PREFIX uses a single key: a SlotStore seed XORed with a mask that four literals
        // fold into through the same OR-of-ANDs pattern.
        DEFAULT_PREFIX = ShiftDecoder.decode("",
                (short) (SlotStore.getSeed() ^ (~1394862665 & 0x5323da8f | ~1394858639 & 0x5323ea49)));

        // markerMask, markerMix and markerMask2 fold literal pairs with the XOR identity, so they
        // are fixed values. Only markerSeed and markerSeed2, read from SaltSource, can vary.
        // markerKey comes out as markerSeed ^ markerMask and markerStep as markerSeed2 ^
        // markerMask2.
        int markerMask = ~1452845336 & 0x5698fea5 | ~1452867237 & 0x5698a918;
        int markerMix = ~1547950073 & 0x1353d328 | ~324260648 & 0x5c43d7f9;
        int markerMask2 = ~1326451820 & markerMix | ~markerMix & 0x4f100c6c;
        int markerSeed = SaltSource.get();
        short markerKey = (short) ((markerSeed | markerMask) & (~markerSeed | ~markerMask));
        int markerSeed2 = SaltSource.get();
        short markerStep = (short) (~markerMask2 & markerSeed2 | ~markerSeed2 & markerMask2);
        // The output array is sized by the source text's length while the reader walks it code
        // point by code point. markerPos is both the write index and, at the end, the number of
        // characters passed to the String constructor.
        int[] markerChars = new int["".length()];
        CodePointReader markerReader = new CodePointReader("");
        int markerPos = 0;
        while (markerReader.hasNext()) {
            int code = markerReader.next();
            CharCodec codec = CharCodec.of(code);
            // Each code point becomes a number through its CharCodec, has a position-dependent
            // amount subtracted, and is turned back by the same codec. The amount is the KeyTable
            // entry for this position, cycling by markerPos % KEYS.length, XORed with markerPos *
            // markerStep + markerKey. The + binds tighter than ^, so the product and key are added
            // before the XOR.
            markerChars[markerPos] = codec.fromValue(codec.toValue(code)
                    - (KeyTable.KEYS[markerPos % KeyTable.KEYS.length] ^ markerPos * markerStep + markerKey));
            // (x & 1) + (x | 1) equals x + 1. For 4 it is 0 + 5 = 5, and for 5 it is 1 + 5 = 6, so
            // the counter advances by exactly one per code point.
            markerPos = (markerPos & 1) + (markerPos | 1);
        }
        SECTION_MARKER = new String(markerChars, 0, markerPos);

        // By the XOR identity, sepMask is sepSeed ^ 0xa638e76f, and sepKey is a SeedTable value
        // XORed with sepMask.
        int sepSeed = RandomSource.nextInt2();
        int sepMask = (sepSeed | 0xa638e76f) & (~sepSeed | ~-1506220177);
        int sepSeed2 = SeedTable.get();
        short sepKey = (short) ((sepSeed2 | sepMask) & (~sepSeed2 | ~sepMask));
        int[] sepChars = new int["".length()];
        CodePointReader sepReader = new CodePointReader("");
        int sepPos = 0;
        while (sepReader.hasNext()) {
            int code = sepReader.next();
            CharCodec codec = CharCodec.of(code);
            int value = codec.toValue(code);
            short tableKey = KeyTable.KEYS[sepPos % KeyTable.KEYS.length];
            // bitwise addition of sepKey + sepKey + sepPos
            int sum = sepKey + sepKey;
            int carry = sepPos;
            // The loop adds by repeated XOR and carry. For sum 5 and carry 3, the pair passes
            // through (6, 2), (4, 4) and (0, 8), and the loop ends with sum 8. It stops once no
            // carry bits remain, which takes at most 32 rounds, because the carry's lowest set bit
            // moves left every round.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // mixed is sum ^ tableKey, and (mixed & value) + (mixed | value) equals mixed + value:
            // with 6 and 3 that is 2 + 7 = 9. So this separator adds its per-position amount
            // instead of subtracting it.
            int mixed = ~sum & tableKey | ~tableKey & sum;
            sepChars[sepPos] = codec.fromValue((mixed & value) + (mixed | value));
            // bitwise increment of sepPos
            int step = 1;
            // sepPos is both the write index and the final length, so it is advanced only after
            // the character has been stored at the current position.
            while (step != 0) {
                int partial = sepPos ^ step;
                step = (sepPos & step) << 1;
                sepPos = partial;
            }
        }
        VALUE_SEPARATOR = new String(sepChars, 0, sepPos);

        // charsetMask folds three literals and is fixed. charsetKey is PcgRandom.seedInt() XORed
        // with charsetSeed ^ 0xa588d187, and charsetStep is a second seedInt value XORed with
        // charsetMask.
        int charsetSeed = RandomSource4.randomInt();
        int charsetMask = 0x67f7dbf9 ^ 0x5a55133c ^ 0xc25d750d;
        short charsetKey = (short) (PcgRandom.seedInt() ^ (charsetSeed | 0xa588d187) & (~charsetSeed | ~-1517760121));
        int charsetSeed2 = PcgRandom.seedInt();
        short charsetStep = (short) (~charsetMask & charsetSeed2 | ~charsetSeed2 & charsetMask);
        int[] charsetChars = new int["".length()];
        CodePointReader charsetReader = new CodePointReader("");
        int charsetPos = 0;
        while (charsetReader.hasNext()) {
            int code = charsetReader.next();
            CharCodec codec = CharCodec.of(code);
            int value = codec.toValue(code);
            int scaled = charsetPos * charsetStep;
            // The amount subtracted is (charsetPos * charsetStep) ^ charsetKey, written with the
            // XOR identity. Unlike SECTION_MARKER, no KeyTable entry takes part here.
            charsetChars[charsetPos] = codec.fromValue(value - ((scaled | charsetKey) & (~scaled | ~charsetKey)));
            charsetPos = (charsetPos & 1) + (charsetPos | 1);
        }
        CHARSET_NAME = new String(charsetChars, 0, charsetPos);
    }

    /**
     * Construction first logs the Properties as obtained, then whether it is empty, then its size.
     * Each line goes out under logTag behind its own label rebuilt at run time. Only after that
     * does the constructor decide whether to load the file.
     */
    public SettingsStore() {
        // log the loaded properties
        short dumpKey = (short) (RandomSource4.randomInt() ^ 0x64da);
        int[] dumpChars = new int["".length()];
        CodePointReader dumpReader = new CodePointReader("");
        int dumpPos = 0;
        while (dumpReader.hasNext()) {
            int code = dumpReader.next();
            CharCodec codec = CharCodec.of(code);
            // This label adds dumpKey ^ position to each code point's codec value, so the same
            // code point gets a different offset at each position.
            dumpChars[dumpPos] = codec.fromValue((dumpKey ^ dumpPos) + codec.toValue(code));
            dumpPos++;
        }
        String dumpPrefix = new String(dumpChars, 0, dumpPos);
        DateSelectListener.report(logTag, dumpPrefix + this.properties);
        String emptyPrefix = OffsetDecoder.decode("", (short) (MaskSource.get() ^ 0xfffffa30));
        DateSelectListener.report(logTag, emptyPrefix + this.properties.isEmpty());
        String sizePrefix = DualKeyDecoder.decode("", (short) (SaltSource.get() ^ 0xe09), (short) (SaltSource.get() ^ 0x42f7));
        DateSelectListener.report(logTag, sizePrefix + this.properties.size());
        // The file is read only when the Properties holds no entries. A non-empty object from
        // AppConfig is kept exactly as it is, and no file is opened.
        if (this.properties == null || this.properties.isEmpty() || this.properties.size() == 0) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(AppConfig.getApp().getFilesDir() + MixDecoder.decode("", (short) (SeedTable.get() ^ 0x29e6), (short) (SeedTable.get() ^ 0x61d5)));
                this.properties.load(in);
            } catch (FileNotFoundException e) {
                // A missing file is only logged as a warning. Construction still succeeds and the
                // object stays empty, so later lookups return the default values passed to
                // getProperty.
                WarnLogger.log(logTag, BlendDecoder.decode("", (short) (SlotStore.getSeed() ^ 0xf75), (short) (SlotStore.getSeed() ^ 0x1a3a)));
            } catch (IOException e) {
                // Other read errors only print a stack trace, and any entries load added before
                // the failure remain in the object.
                e.printStackTrace();
            } finally {
                // in stays null when the FileInputStream constructor throws, so close runs only
                // for a stream that was actually opened. An error from close is printed, not
                // rethrown.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // singleton factory
    public static SettingsStore getInstance() {
        // Of dispatchStatic's cases, only the lazy-creation one yields a SettingsStore, so this
        // code has to reach that case for the cast to succeed.
        return (SettingsStore) dispatchStatic(133424);
    }

    // tokens that follow the marker
    public static ArrayList<String> parseTokens(String section) {
        // The marker is rebuilt on every call by adding a SaltSource-derived key plus the position
        // to each code point.
        short markerKey = (short) (SaltSource.get() ^ 0x2d18);
        int[] markerChars = new int["".length()];
        CodePointReader markerReader = new CodePointReader("");
        int markerPos = 0;
        while (markerReader.hasNext()) {
            int code = markerReader.next();
            CharCodec codec = CharCodec.of(code);
            markerChars[markerPos] = codec.fromValue(markerKey + markerPos + codec.toValue(code));
            markerPos++;
        }
        String marker = new String(markerChars, 0, markerPos);
        // Returns null, not an empty list, when the section lacks the marker, so callers have to
        // test for null before iterating.
        if (!section.contains(marker)) {
            return null;
        }

        // The payload starts one character after the marker's first occurrence: with a
        // one-character marker M, "aMbxc" gives "bxc". Any later occurrence of the marker stays in
        // the payload.
        String payload = section.substring(section.indexOf(marker) + 1);
        // StringTokenizer treats every character of its delimiter string as a separator and never
        // returns empty tokens. With delimiter D, "xDDy" yields "x" and "y", and a payload made
        // only of delimiters yields an empty list.
        StringTokenizer tokenizer = new StringTokenizer(payload, StringDecoder4.decode("", (short) (PcgRandom.seedInt() ^ 0xffff88e8)));

        // countTokens only sets the initial capacity. The loop then adds each token in the order
        // it appears.
        ArrayList<String> resultArray = new ArrayList<>(tokenizer.countTokens());
        while (tokenizer.hasMoreTokens()) {
            resultArray.add(tokenizer.nextToken());
        }
        return resultArray;
    }

    public static String joinValues(Collection<?> values, String delimiter, String prefix, String suffix) {
        // Forwards all four arguments to dispatchStatic. There, the join case that reads four
        // arguments treats them as the values, the delimiter, the prefix and the suffix.
        return (String) dispatchStatic(158115, values, delimiter, prefix, suffix);
    }

    // getters

    // cut the value at the marker
    public static String cutAtMarker(String value) {
        // Among dispatchStatic's cases, the one that reads a single string argument cuts it at a
        // decoded marker. Its String result is cast back here.
        return (String) dispatchStatic(88975, value);
    }

    public boolean matchesSkipPrefix(String value) {
        // The cast needs a case that sets result to a Boolean. The skip-prefix scan in handle is
        // the only such case, and unboxing a null result would throw NullPointerException.
        return (Boolean) handle(405059, value);
    }

    public String getSetting1() {
        // Each numbered getter passes its own fixed code to handle and casts the result to String.
        // The case that serves a code depends on that code modulo the divisor computed in handle,
        // so a code and the divisor must agree.
        return (String) handle(360549);
    }

    public String decodeValue(String raw) {
        // Most property-reading cases pass the value they read through this method. Like the
        // getters, it is itself routed through handle by a code.
        return (String) handle(158098, raw);
    }

    public String getSetting2() {
        return (String) handle(202517);
    }

    public String getSetting3() {
        return (String) handle(108662);
    }

    public String getSetting4() {
        return (String) handle(167986);
    }

    public String getSetting5() {
        return (String) handle(138308);
    }

    // prefix text followed by a fixed suffix
    public static String getTagText() {
        return (String) dispatchStatic(444578);
    }

    public String getSetting6() {
        return (String) handle(301301);
    }

    public String getSetting7() {
        return (String) handle(187717);
    }

    // decoded constant text
    public static String getPrefixText() {
        return (String) dispatchStatic(454457);
    }

    /**
     * Returns "" for a null list. Each entry is split at the first occurrence of a decoded
     * separator S. Entries with no S, or with nothing after it, are dropped; the rest are rebuilt
     * as key + S + value. So "aSb" is kept, "aS" and "a" are dropped, and "SbSc" is kept with key
     * "" and value "bSc".
     */
    public static String saveEntries(ArrayList<String> entries) throws UnsupportedEncodingException {
        if (entries == null) {
            return "";
        }

        ArrayList<String> keepers = new ArrayList<String>(0);
        for (String entry : entries) {
            // The separator is rebuilt inside the loop, once per entry. Each code point gets three
            // times the RandomSource-derived key plus its position added to it.
            short sepKey = (short) (RandomSource.nextInt2() ^ 0xffffbc4f);
            int[] sepChars = new int["".length()];
            CodePointReader sepReader = new CodePointReader("");
            int sepPos = 0;
            while (sepReader.hasNext()) {
                int code = sepReader.next();
                CharCodec codec = CharCodec.of(code);
                sepChars[sepPos] = codec.fromValue(sepKey + sepKey + sepKey + sepPos + codec.toValue(code));
                sepPos++;
            }
            String separator = new String(sepChars, 0, sepPos);
            int kv = entry.indexOf(separator);
            // kv < 0 means the entry has no separator. The key is then the whole entry, but the
            // value set below is "", so the entry is skipped.
            String key = kv < 0 ? entry : entry.substring(0, kv);

            // skip missing value
            String value;
            if (kv >= 0) {
                // The value starts after the full separator length, so a separator of several
                // characters leaves no trace at the start of the value.
                value = entry.substring(kv + separator.length());
            } else {
                value = "";
            }
            if (value.isEmpty()) {
                continue;
            }
            // rebuild key+value pair
            keepers.add(key + separator + value);
        }

        // join final list as string

        String allEntries = joinCollection(keepers, StepDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x7ae2), (short) (SlotStore.getSeed() ^ 0x704b)));
        DateSelectListener.report(StringDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x3563)), allEntries);
        return allEntries;
    }

    public String getSetting8() {
        return (String) handle(316154);
    }

    public static String joinCollection(Collection<?> collection, String separator) {
        // Passes only the collection and separator. The two-argument join case in dispatchStatic
        // calls joinValues with an empty prefix and suffix.
        return (String) dispatchStatic(385308, collection, separator);
    }

    public String getSetting9() {
        return (String) handle(380333);
    }

    public String getSetting10() {
        return (String) handle(167939);
    }

    public String getSetting11() {
        return (String) handle(286500);
    }

    /**
     * Returns the live list, not a copy, so a caller sees later refills and any change it makes
     * reaches matchesSkipPrefix.
     */
    public ArrayList<String> getSkipPrefixes() {
        return skipPrefixes;
    }

    public String getSetting12() {
        return (String) handle(474152);
    }

    public String getSetting13() {
        return (String) handle(311184);
    }

    public String getSetting14() {
        return (String) handle(34615);
    }

    public String getSetting15() {
        return (String) handle(488967);
    }

    public String getSetting16() {
        return (String) handle(474189);
    }

    public String getSetting17() {
        return (String) handle(93872);
    }

    public String getSetting18() {
        return (String) handle(385295);
    }

    public String getSetting19() {
        return (String) handle(311171);
    }

    public String getSetting20() {
        return (String) handle(192665);
    }

    public String getSetting21() {
        return (String) handle(44477);
    }

    public String getSetting22() {
        return (String) handle(39552);
    }

    public String getSetting23() {
        return (String) handle(306221);
    }

    public String getSetting24() {
        return (String) handle(222301);
    }

    public String getSetting25() {
        return (String) handle(59277);
    }

    public String getSetting26() {
        return (String) handle(365515);
    }

    public String getSetting27() {
        return (String) handle(14869);
    }

    public String getSetting28() {
        return (String) handle(98792);
    }

    public String getSetting29() {
        return (String) handle(414886);
    }

    /**
     * Passes the string to handle and discards the result. Both cases that take one string and
     * refill a list clear it first, so a call through one of them replaces the list's whole
     * contents.
     */
    public void addSkipPrefix(String prefix) {
        handle(192684, prefix);
    }

    public String getSetting30() {
        return (String) handle(271646);
    }

    public String getSetting31() {
        return (String) handle(167943);
    }

    public void addPrefix(String prefix) {
        handle(202561, prefix);
    }

    /**
     * Returns the live prefixList that the URL-formatting case consults, not a copy.
     */
    public ArrayList<String> getPrefixList() {
        return prefixList;
    }

    // returns the fixed prefix; the argument is not used
    public String withDefaultPrefix(String value) {
        return (String) handle(414925, value);
    }

    public String getSetting32() {
        return (String) handle(133381);
    }

    public String getSetting33() {
        return (String) handle(330956);
    }

    public String getSetting34() {
        return (String) handle(459334);
    }

    public String getSetting35() {
        return (String) handle(202532);
    }

    public String getSetting36() {
        return (String) handle(281542);
    }

    public String getSetting37() {
        return (String) handle(103753);
    }

    public String getSetting38() {
        return (String) handle(400114);
    }

    public String getSetting39() {
        return (String) handle(340796);
    }

    public String getSetting40() {
        return (String) handle(311180);
    }

    public String getSetting41() {
        return (String) handle(133389);
    }

    public String getSetting42() {
        return (String) handle(375423);
    }

    public String getSetting43() {
        return (String) handle(256885);
    }

    public String getSetting44() {
        return (String) handle(256884);
    }

    public String getSetting45() {
        return (String) handle(246997);
    }

    public String getSetting46() {
        return (String) handle(74109);
    }

    public String getSetting47() {
        return (String) handle(128451);
    }

    // prepends the prefix and, when asked, appends the tracking identifier
    public String formatValue(String value, boolean addTracking) {
        return (String) handle(365537, value, addTracking);
    }

    public String getSetting48() {
        return (String) handle(296381);
    }

    public String getSetting49() {
        return (String) handle(409969);
    }

    public String getSetting50() {
        return (String) handle(296394);
    }

    public String getSetting51() {
        return (String) handle(197575);
    }

    public String getSetting52() {
        return (String) handle(400107);
    }

    public String getSetting53() {
        return (String) handle(419826);
    }

    public String getSetting54() {
        return (String) handle(202524);
    }

    public String getSetting55() {
        return (String) handle(187721);
    }

    /**
     * Gives outside code the same routing by code that the getters use; any code handle cannot
     * place yields null.
     */
    public Object dispatch(int op, Object... args) {
        return handle(op, args);
    }

    /**
     * All codes shown are positive, and Java's % takes the sign of the dividend, so the index lies
     * between 0 and one less than the divisor's magnitude. Indices 53 to 63 are served here, and
     * any other index goes to handleValue. That method reduces the index again, which changes
     * nothing because it is already smaller than the divisor: 7 % 100 is still 7.
     */
    private Object handle(int op, Object... args) {
        Object result = null;
        int index = op % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (index) {
            case 53:
                {
                    // The property-reading cases share one shape: rebuild a key from code points
                    // with seeded arithmetic, read it with getSetting51() as the default, and pass
                    // the value to decodeValue. The default is computed on every call, even when
                    // the property exists, because Java evaluates the arguments before getProperty
                    // runs.
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x1eda);
                    short step = (short) (SlotStore.getSeed() ^ 0x13f0);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        // Here the amount subtracted from each code point is key + pos + step. The
                        // other lookup cases differ only in this formula and in which seed source
                        // supplies the key.
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos) - step);
                        pos++;
                    }
                    // getProperty returns the default only when the key is absent. A key that is
                    // present with an empty value returns "", not the default.
                    result = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 54:
                {
                    Properties props = this.properties;
                    short key = (short) (RandomSource4.randomInt() ^ 0x1937);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        // This case adds key + pos instead of subtracting, and uses a single
                        // RandomSource4 key with no step.
                        chars[pos] = codec.fromValue(key + pos + codec.toValue(code));
                        pos++;
                    }
                    result = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 55:
                {
                    Properties props = this.properties;
                    short key = (short) (SaltSource.get() ^ 0x32f4);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + key + pos + codec.toValue(code));
                        pos++;
                    }
                    result = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 56:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x6d79);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        // Three copies of the key plus the position are added to each code point,
                        // so the offset grows by one per character.
                        chars[pos] = codec.fromValue(key + key + key + pos + codec.toValue(code));
                        pos++;
                    }
                    result = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 57:
                // Here the property key comes from StepDecoder, given two SlotStore-free
                // RandomSource keys, instead of from an in-line loop. The lookup and the default
                // are the same as above.
                result = decodeValue(this.properties.getProperty(StepDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffb736),
                        (short) (RandomSource.nextInt2() ^ 0xffff8ace)), getSetting51()));
                break;
            case 58:
                result = decodeValue(this.properties.getProperty(StringDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x7ebb)), getSetting51()));
                break;
            case 59:
                result = decodeValue(this.properties.getProperty(PairDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x6b1e),
                        (short) (RandomSource4.randomInt() ^ 0x7d18)), getSetting51()));
                break;
            case 60:
                {
                    Properties props = this.properties;
                    short key = (short) (PcgRandom.seedInt() ^ 0xfffffe3e);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        // Twice the key plus the position is subtracted, so this case undoes an
                        // offset that grows by one per character.
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + key + pos));
                        pos++;
                    }
                    result = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 61:
                {
                    // Scans skipPrefixes in list order and stops at the first entry found anywhere
                    // inside value, so entries match as substrings, not only at the start. An
                    // empty list gives false, and an empty-string entry matches every value,
                    // because every string contains "".
                    String value = (String) args[0];
                    Iterator<String> iterator = skipPrefixes.iterator();
                    boolean found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = false;
                            break;
                        }
                        if (value.contains(iterator.next())) {
                            found = true;
                            break;
                        }
                    }
                    result = found;
                    break;
                }
            case 62:
                {
                    // Splits value on a decoded separator and makes the pieces the new prefixList.
                    // The case sets no result, so handle returns null for it.
                    String value = (String) args[0];
                    short key = (short) (SeedTable.get() ^ 0x86c);
                    short step = (short) (SeedTable.get() ^ 0x2a50);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code)
                                - (KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ pos * step + key));
                        pos++;
                    }
                    // String.split takes a regular expression and drops trailing empty pieces.
                    // With separator S, "aSbS" gives "a" and "b", while "SaSb" gives "", "a" and
                    // "b".
                    String[] parts = value.split(new String(chars, 0, pos));
                    if (parts != null) {
                        // The list is cleared before refilling, so no piece from an earlier call
                        // survives.
                        prefixList.clear();
                        for (String part : parts) {
                            prefixList.add(part);
                        }
                    }
                    break;
                }
            case 63:
                {
                    // The same split-and-replace as above, applied to skipPrefixes. Here the
                    // separator is rebuilt by adding the KeyTable entry XORed with 2 * key + pos
                    // to each code point.
                    String value = (String) args[0];
                    short key = (short) (SlotStore.getSeed() ^ 0x6ae4);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        int decoded = codec.toValue(code);
                        chars[pos] = codec.fromValue((KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ key + key + pos) + decoded);
                        pos++;
                    }
                    String[] parts = value.split(new String(chars, 0, pos));
                    if (parts != null) {
                        skipPrefixes.clear();
                        for (String part : parts) {
                            skipPrefixes.add(part);
                        }
                    }
                    break;
                }
            default:
                // Only indices outside 53 to 63 reach this line, and handleValue's own default
                // returns null for any index it also lacks.
                return handleValue(index, args);
        }
        return result;
    }

    /**
     * Serves indices 1 to 52, except 20 and 21. Most read one property and return it through
     * decodeValue with getSetting51() as the default. Cases 2 and 33 use formatValue instead, case
     * 51 builds the formatted URL, and cases 7, 15, 24, 48 and 49 return fixed decoded text. A
     * null from the default makes a getter's String cast yield null, since casting null does not
     * throw.
     */
    private Object handleValue(int op, Object... args) {
        String text;
        // op is already an index below the divisor here, so this second reduction leaves it
        // unchanged.
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 1:
                text = decodeValue(this.properties.getProperty(ShiftDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff99a1)), getSetting51()));
                break;
            case 2:
                {
                    Properties props = this.properties;
                    short key = (short) (KeySource.get() ^ 0xffff8b8a);
                    short step = (short) (KeySource.get() ^ 0xfffffdfa);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code)
                                - (KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ pos * step + key));
                        pos++;
                    }
                    // The value read goes through formatValue with tracking off instead of
                    // decodeValue. It gets formatValue's prefixing but never the identifier
                    // suffix.
                    text = formatValue(props.getProperty(new String(chars, 0, pos), getSetting51()), false);
                    break;
                }
            case 3:
                {
                    Properties props = this.properties;
                    short key = (short) (KeySource.get() ^ 0xffff98a3);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        int value = codec.toValue(code);
                        // Adds the KeyTable entry XORed with 2 * key + pos to each code point; the
                        // same formula rebuilt the skipPrefixes separator in handle.
                        chars[pos] = codec.fromValue((KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ key + key + pos) + value);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 4:
                {
                    Properties props = this.properties;
                    short key = (short) (MaskSource.get() ^ 0xffff94e2);
                    short step = (short) (MaskSource.get() ^ 0xffff9570);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        // Subtracts (pos * step) ^ key, the same per-position formula CHARSET_NAME
                        // uses, here with MaskSource-derived key and step.
                        chars[pos] = codec.fromValue(codec.toValue(code) - (pos * step ^ key));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 5:
                {
                    Properties props = this.properties;
                    short key = (short) (PcgRandom.seedInt() ^ 0xffffda18);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + key + key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 6:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x389d);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue((key ^ pos) + codec.toValue(code));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 7:
                // Reads no property. It returns withDefaultPrefix of one decoded string followed
                // by a second decoded string.
                text = withDefaultPrefix(OffsetDecoder.decode("", (short) (SeedTable.get() ^ 0x424b))) + DualKeyDecoder.decode("",
                        (short) (KeySource.get() ^ 0xffff9994), (short) (KeySource.get() ^ 0xffffe3ed));
                break;
            case 8:
                text = decodeValue(this.properties.getProperty(MixDecoder.decode("", (short) (SeedTable.get() ^ 0x3e74),
                        (short) (SeedTable.get() ^ 0x5538)), getSetting51()));
                break;
            case 9:
                {
                    Properties props = this.properties;
                    short key = (short) (SaltSource.get() ^ 0x544e);
                    short step = (short) (SaltSource.get() ^ 0x7dc9);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue((pos * step ^ key) + codec.toValue(code));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 10:
                {
                    Properties props = this.properties;
                    // Unlike the other lookups, this one takes its key from SeedDecoder and uses
                    // the locally rebuilt string, not getSetting51(), as its default.
                    String propertyKey = SeedDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x710));
                    short key = (short) (SaltSource.get() ^ 0x7046);
                    short step = (short) (SaltSource.get() ^ 0x7204);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos) - step);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(propertyKey, new String(chars, 0, pos)));
                    break;
                }
            case 11:
                {
                    Properties props = this.properties;
                    short key = (short) (RandomSource4.randomInt() ^ 0x411a);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + pos + codec.toValue(code));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 12:
                {
                    Properties props = this.properties;
                    short key = (short) (SaltSource.get() ^ 0x25ca);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + key + pos + codec.toValue(code));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 13:
                text = decodeValue(this.properties.getProperty(XorDecoder.decode("", (short) (SaltSource.get() ^ 0xc20)), getSetting51()));
                break;
            case 14:
                {
                    Properties props = this.properties;
                    short key = (short) (RandomSource4.randomInt() ^ 0x65e4);
                    short step = (short) (RandomSource4.randomInt() ^ 0x2da);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + pos + codec.toValue(code) + step);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 15:
                // Returns decoded text directly, with no property read and no decodeValue step.
                text = StringDecoder.decode("", (short) (SeedTable.get() ^ 0x7fea));
                break;
            case 16:
                {
                    Properties props = this.properties;
                    short key = (short) (SaltSource.get() ^ 0x171);
                    short step = (short) (SaltSource.get() ^ 0x606b);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos) + step);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 17:
                {
                    Properties props = this.properties;
                    short key = (short) (RandomSource.nextInt2() ^ 0xffffa512);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 18:
                {
                    Properties props = this.properties;
                    short key = (short) (SaltSource.get() ^ 0x364b);
                    short step = (short) (SaltSource.get() ^ 0x2c7d);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code)
                                - (KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ pos * step + key));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 19:
                text = decodeValue(this.properties.getProperty(KeyDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x4f1b)), getSetting51()));
                break;
            case 22:
                text = decodeValue(this.properties.getProperty(SplitKeyDecoder.decode("", (short) (MaskSource.get() ^ 0xfffffc12),
                        (short) (MaskSource.get() ^ 0xffffeb4b)), getSetting51()));
                break;
            case 23:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x357c);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + key + key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 24:
                {
                    // Starts from withDefaultPrefix of an IndexDecoder string, then appends a
                    // suffix built by subtracting key ^ pos from each code point.
                    StringBuilder builder = new StringBuilder().append(withDefaultPrefix(IndexDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x53a2))));
                    short key = (short) (KeySource.get() ^ 0xffffd648);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key ^ pos));
                        pos++;
                    }
                    text = builder.append(new String(chars, 0, pos)).toString();
                    break;
                }
            case 25:
                text = decodeValue(this.properties.getProperty(DualKeyDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffdb02),
                        (short) (RandomSource.nextInt2() ^ 0xffff9554)), getSetting51()));
                break;
            case 26:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x7c64);
                    short step = (short) (SlotStore.getSeed() ^ 0x36c2);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        int value = codec.toValue(code);
                        chars[pos] = codec.fromValue((KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ key + key + pos * step) + value);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 27:
                text = decodeValue(this.properties.getProperty(BlendDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffd702),
                        (short) (RandomSource.nextInt2() ^ 0xffffb14c)), getSetting51()));
                break;
            case 28:
                {
                    Properties props = this.properties;
                    short key = (short) (PcgRandom.seedInt() ^ 0xffffd308);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 29:
                {
                    Properties props = this.properties;
                    short key = (short) (MaskSource.get() ^ 0xffffdb6a);
                    short step = (short) (MaskSource.get() ^ 0xfffff380);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos) - step);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 30:
                text = decodeValue(this.properties.getProperty(CharDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffb267)), getSetting51()));
                break;
            case 31:
                text = decodeValue(this.properties.getProperty(StringDecoder4.decode("", (short) (KeySource.get() ^ 0xffffddd3)), getSetting51()));
                break;
            case 32:
                text = decodeValue(this.properties.getProperty(XorDecoder.decode("", (short) (MaskSource.get() ^ 0xffffd1b9)), getSetting51()));
                break;
            case 33:
                {
                    Properties props = this.properties;
                    short key = (short) (SaltSource.get() ^ 0x7e9b);
                    short step = (short) (SaltSource.get() ^ 0x2c3c);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + pos + codec.toValue(code) + step);
                        pos++;
                    }
                    // As in case 2, the property value is prefixed by formatValue with tracking
                    // off instead of going through decodeValue.
                    text = formatValue(props.getProperty(new String(chars, 0, pos), getSetting51()), false);
                    break;
                }
            case 34:
                {
                    Properties props = this.properties;
                    short key = (short) (SeedTable.get() ^ 0x6f7a);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code)
                                - (KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 35:
                text = decodeValue(this.properties.getProperty(PairDecoder.decode("",
                        (short) (KeySource.get() ^ 0xffff9b79), (short) (KeySource.get() ^ 0xffffd951)), getSetting51()));
                break;
            case 36:
                {
                    Properties props = this.properties;
                    short key = (short) (KeySource.get() ^ 0xffffdf2f);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 37:
                text = decodeValue(this.properties.getProperty(CrossDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x491b),
                        (short) (SlotStore.getSeed() ^ 0x4abd)), getSetting51()));
                break;
            case 38:
                {
                    Properties props = this.properties;
                    short key = (short) (KeySource.get() ^ 0xffffeb25);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        int value = codec.toValue(code);
                        chars[pos] = codec.fromValue((KeyTable.KEYS[pos % KeyTable.KEYS.length] ^ key + key + pos) + value);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 39:
                text = decodeValue(this.properties.getProperty(SplitKeyDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffc2e0),
                        (short) (RandomSource.nextInt2() ^ 0xffff87e1)), getSetting51()));
                break;
            case 40:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x21d6);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + key + key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 41:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x26ab);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue((key ^ pos) + codec.toValue(code));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 42:
                text = decodeValue(this.properties.getProperty(OffsetDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x4858)), getSetting51()));
                break;
            case 43:
                {
                    Properties props = this.properties;
                    short key = (short) (RandomSource.nextInt2() ^ 0xfffff029);
                    short step = (short) (RandomSource.nextInt2() ^ 0xffffd6cd);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + pos + codec.toValue(code) - step);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 44:
                text = decodeValue(this.properties.getProperty(MixDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0xb91),
                        (short) (RandomSource4.randomInt() ^ 0x508b)), getSetting51()));
                break;
            case 45:
                {
                    Properties props = this.properties;
                    short key = (short) (RandomSource4.randomInt() ^ 0x625c);
                    short step = (short) (RandomSource4.randomInt() ^ 0x2867);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue((pos * step ^ key) + codec.toValue(code));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 46:
                {
                    Properties props = this.properties;
                    short key = (short) (SlotStore.getSeed() ^ 0x7740);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos));
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 47:
                {
                    Properties props = this.properties;
                    short key = (short) (MaskSource.get() ^ 0xffffdd3e);
                    short step = (short) (MaskSource.get() ^ 0xffff8fed);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos) - step);
                        pos++;
                    }
                    text = decodeValue(props.getProperty(new String(chars, 0, pos), getSetting51()));
                    break;
                }
            case 48:
                {
                    short key = (short) (SaltSource.get() ^ 0x9e2);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[pos] = codec.fromValue(key + pos + codec.toValue(code));
                        pos++;
                    }
                    // Passes a string rebuilt from key + pos offsets to withDefaultPrefix and
                    // returns that result.
                    text = withDefaultPrefix(new String(chars, 0, pos));
                    break;
                }
            case 49:
                text = StringDecoder4.decode("", (short) (MaskSource.get() ^ 0xffffd0f0));
                break;
            case 50:
                // Takes one string argument and formats it with tracking on, so its result can end
                // with the user or tracking identifier.
                text = formatValue((String) args[0], true);
                break;
            case 51:
                {
                    // args[0] must be a String and args[1] a non-null Boolean, because args[1] is
                    // unboxed into addTracking.
                    String original = (String) args[0];
                    boolean addTracking = (Boolean) args[1];
                    StringBuilder result = new StringBuilder();
                    short splitKey = (short) (RandomSource4.randomInt() ^ 0x48a6);
                    int[] splitChars = new int["".length()];
                    CodePointReader splitReader = new CodePointReader("");
                    int splitPos = 0;
                    while (splitReader.hasNext()) {
                        int code = splitReader.next();
                        CharCodec codec = CharCodec.of(code);
                        splitChars[splitPos] = codec.fromValue(splitKey + splitKey + splitKey + splitPos + codec.toValue(code));
                        splitPos++;
                    }
                    // original is split on a decoded pattern, and only the last piece is used
                    // below.
                    String[] urlParts = original.split(new String(splitChars, 0, splitPos));
                    // The last piece is split once more, into at most two parts. With patterns P
                    // and Q, "aPbQcQd" gives urlParts "a" and "bQcQd", and queryParts "b" and
                    // "cQd". queryParts[0] is the whole piece when Q does not occur.
                    String[] queryParts = urlParts[urlParts.length - 1]
                            .split(StepDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x59af), (short) (SlotStore.getSeed() ^ 0x3df8)), 2);
                    short urlKey = (short) (SlotStore.getSeed() ^ 0x2e3);
                    int[] urlChars = new int["".length()];
                    CodePointReader urlReader = new CodePointReader("");
                    int urlPos = 0;
                    while (urlReader.hasNext()) {
                        int code = urlReader.next();
                        CharCodec codec = CharCodec.of(code);
                        urlChars[urlPos] = codec.fromValue(codec.toValue(code)
                                - (KeyTable.KEYS[urlPos % KeyTable.KEYS.length] ^ urlKey + urlPos));
                        urlPos++;
                    }
                    String urlLabel = new String(urlChars, 0, urlPos);
                    String urlLine = urlLabel + original;
                    String formatTag = PairDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x2cef),
                            (short) (RandomSource4.randomInt() ^ 0x5480));
                    // Three report lines go out under formatTag, each behind its own decoded
                    // label: the whole input, the last piece, and queryParts[0].
                    DateSelectListener.report(formatTag, urlLine);
                    short lastKey = (short) (MaskSource.get() ^ 0xfffffccb);
                    int[] lastChars = new int["".length()];
                    CodePointReader lastReader = new CodePointReader("");
                    int lastPos = 0;
                    while (lastReader.hasNext()) {
                        int code = lastReader.next();
                        CharCodec codec = CharCodec.of(code);
                        lastChars[lastPos] = codec.fromValue(codec.toValue(code) - (lastKey + lastKey + lastPos));
                        lastPos++;
                    }
                    String lastLabel = new String(lastChars, 0, lastPos);
                    DateSelectListener.report(formatTag, lastLabel + urlParts[urlParts.length - 1]);
                    String pathLabel = CrossDecoder.decode("",
                            (short) (SaltSource.get() ^ 0x3a1c), (short) (SaltSource.get() ^ 0x52f2));
                    DateSelectListener.report(formatTag, pathLabel + queryParts[0]);
                    String lead = KeyDecoder.decode("", (short) (KeySource.get() ^ 0xffff84fd));
                    // When original does not already start with lead, a base is put in front of
                    // it. The base is withDefaultPrefix(lead) when prefixList holds an entry equal
                    // to queryParts[0], and withDefaultPrefix of another decoded string otherwise.
                    if (!original.startsWith(lead)) {
                        if (prefixList.contains(queryParts[0])) {
                            result.append(withDefaultPrefix(lead));
                        } else {
                            short hostKey = (short) (MaskSource.get() ^ 0xffffd0ee);
                            short hostStep = (short) (MaskSource.get() ^ 0xffff8685);
                            int[] hostChars = new int["".length()];
                            CodePointReader hostReader = new CodePointReader("");
                            int hostPos = 0;
                            while (hostReader.hasNext()) {
                                int code = hostReader.next();
                                CharCodec codec = CharCodec.of(code);
                                hostChars[hostPos] = codec.fromValue(codec.toValue(code) - (hostPos * hostStep ^ hostKey));
                                hostPos++;
                            }
                            result.append(withDefaultPrefix(new String(hostChars, 0, hostPos)));
                        }
                        // The joint is appended after the base unless original already starts with
                        // it, so it is not doubled where the base meets the original. This step
                        // runs only when a base was added.
                        String joint = CertCallbackHandler.decodeText("\r", (short) (RandomSource.nextInt2() ^ 0xffffb6ea));
                        if (!original.startsWith(joint)) {
                            result.append(joint);
                        }
                    }
                    // The original text is always appended, whether or not a base went before it.
                    result.append(original);
                    // An identifier is added only when tracking was asked for, queryParts[0]
                    // contains neither of two decoded strings, and the Adobe Mobile SDK reports a
                    // non-null Config.getUserIdentifier() or Analytics.getTrackingIdentifier().
                    if (addTracking && !queryParts[0].contains(IndexDecoder.decode("", (short) (SaltSource.get() ^ 0x2731)))
                            && !queryParts[0].contains(OffsetDecoder.decode("", (short) (SeedTable.get() ^ 0xf4)))
                            && (Config.getUserIdentifier() != null || Analytics.getTrackingIdentifier() != null)) {
                        String lastPart = urlParts[urlParts.length - 1];
                        short paramKey = (short) (RandomSource4.randomInt() ^ 0x1a55);
                        short paramStep = (short) (RandomSource4.randomInt() ^ 0x1900);
                        int[] paramChars = new int["".length()];
                        CodePointReader paramReader = new CodePointReader("");
                        int paramPos = 0;
                        while (paramReader.hasNext()) {
                            int code = paramReader.next();
                            CharCodec codec = CharCodec.of(code);
                            paramChars[paramPos] = codec.fromValue(paramKey + paramPos + codec.toValue(code) - paramStep);
                            paramPos++;
                        }
                        String paramStart = new String(paramChars, 0, paramPos);
                        // The connector depends on whether paramStart already occurs in the last
                        // piece of original: if it does, a different decoded connector is
                        // appended; if not, paramStart itself is appended.
                        if (lastPart.contains(paramStart)) {
                            result.append(MixDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x6ef8), (short) (SlotStore.getSeed() ^ 0x62aa)));
                        } else {
                            result.append(paramStart);
                        }
                        result.append(BlendDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffca8d),
                                (short) (PcgRandom.seedInt() ^ 0xffff8647)));
                        // The user identifier wins when both are set. The tracking identifier is
                        // used only when the user identifier is null, and the condition above
                        // required at least one of them to be non-null.
                        if (Config.getUserIdentifier() != null) {
                            result.append(Config.getUserIdentifier());
                        } else {
                            result.append(Analytics.getTrackingIdentifier());
                        }
                    }
                    text = result.toString();
                    break;
                }
            case 52:
                text = decodeValue(this.properties.getProperty(SeedDecoder.decode("", (short) (SeedTable.get() ^ 0x744)), getSetting51()));
                break;
            default:
                return null;
        }
        return text;
    }

    /**
     * The static counterpart of handle, using the same modulo reduction. It serves indices 66 to
     * 69, 71 and 73, and returns null for any other index.
     */
    public static Object dispatchStatic(int op, Object... args) {
        Object result;
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 66:
                // The two-argument join: it calls joinValues with an empty prefix and suffix, so
                // only the delimiter separates the items.
                result = joinValues((Collection) args[0], (String) args[1], "", "");
                break;
            case 67: {
                Collection values = (Collection) args[0];
                String delimiter = (String) args[1];
                String prefix = (String) args[2];
                String suffix = (String) args[3];
                // Each item is wrapped in prefix and suffix, with the delimiter only between
                // items: a and b with ",", "<" and ">" give "<a>,<b>". A single item gets no
                // delimiter, a null or empty collection gives "", and a null item is appended as
                // "null" by StringBuilder.append(Object).
                if (values != null && !values.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    Iterator it = values.iterator();
                    while (it.hasNext()) {
                        sb.append(prefix)
                          .append(it.next())
                          .append(suffix);
                        if (it.hasNext()) {
                            sb.append(delimiter);
                        }
                    }
                    result = sb.toString();
                    break;
                }
                result = "";
                break;
            }
            case 68: {
                // Returns getPrefixText() followed by a suffix built by subtracting key + pos from
                // each code point.
                StringBuilder builder = new StringBuilder().append(getPrefixText());
                short key = (short) (PcgRandom.seedInt() ^ 0xffffd9d8);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int code = reader.next();
                    CharCodec codec = CharCodec.of(code);
                    chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos));
                    pos++;
                }
                result = builder.append(new String(chars, 0, pos)).toString();
                break;
            }
            case 69:
                // Returns fixed text from TwinDecoder, given two PcgRandom-derived keys; no
                // argument is read.
                result = TwinDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffa429),
                        (short) (PcgRandom.seedInt() ^ 0xfffffe03));
                break;
            case 71:
                // Checking and creating under the class lock means concurrent first calls build
                // only one SettingsStore. The break inside the synchronized block leaves the
                // switch and releases the lock on the way out.
                synchronized (SettingsStore.class) {
                    if (instance == null) {
                        instance = new SettingsStore();
                    }
                    result = instance;
                    break;
                }
            case 73: {
                // result starts as value, so an absent marker returns the input unchanged.
                // Otherwise the text before the first occurrence is returned: with marker M,
                // "abMcd" gives "ab" and "Mab" gives "".
                String value = (String) args[0];
                result = value;
                short key = (short) (SaltSource.get() ^ 0x6d37);
                short step = (short) (SaltSource.get() ^ 0x37f0);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int code = reader.next();
                    CharCodec codec = CharCodec.of(code);
                    chars[pos] = codec.fromValue(codec.toValue(code) - (key + pos) + step);
                    pos++;
                }
                String marker = new String(chars, 0, pos);
                if (!value.contains(marker)) {
                    break;
                }
                result = value.substring(0, value.indexOf(marker));
                break;
            }
            default:
                return null;
        }
        return result;
    }

    // The settings as their callers name them. Which property each one is, is hidden with the property keys
    // (empty in this build, so every getter reads the same one); they take the getters above in turn.

    public String getAlternatePage() {
        // Each alias below does no work of its own; it returns whatever its numbered getter's
        // handle code yields.
        return getSetting1();
    }

    public String getBaseUrl() {
        return getSetting2();
    }

    public String getCardNumber() {
        return getSetting3();
    }

    public String getCheckUrl() {
        return getSetting4();
    }

    public String getCookieUrl() {
        return getSetting5();
    }

    public String getFindIdUrl() {
        return getSetting6();
    }

    public String getFirstMenuUrl() {
        return getSetting7();
    }

    public String getFollowUpPage() {
        return getSetting8();
    }

    public String getGuideUrl() {
        return getSetting9();
    }

    public String getHeaderUrl() {
        return getSetting10();
    }

    public String getHeaderValue() {
        return getSetting11();
    }

    /** The header value a settings request sends (the same hidden key as getHeaderValue's, as far as can be told). */
    public String getValue() {
        return getHeaderValue();
    }

    public String getHomeUrl() {
        return getSetting12();
    }

    public String getJoinUrl() {
        return getSetting13();
    }

    public String getLicenseData() {
        return getSetting14();
    }

    public String getLoginData() {
        return getSetting15();
    }

    public String getMainUrl() {
        return getSetting16();
    }

    public String getNextStepPage() {
        return getSetting17();
    }

    public String getPasswordResetUrl() {
        return getSetting18();
    }

    public String getRedirectPage() {
        return getSetting19();
    }

    public String getRequestUrl() {
        return getSetting20();
    }

    public String getServerUrl() {
        return getSetting21();
    }

    public String getSessionId() {
        return getSetting22();
    }

    public String getSessionKey() {
        return getSetting23();
    }

    public String getSessionUrl() {
        return getSetting24();
    }

    public String getStringUrl() {
        return getSetting25();
    }

    public String getThirdMenuUrl() {
        return getSetting26();
    }

    public String getToken() {
        return getSetting27();
    }

    public String primaryUrl() {
        return getSetting28();
    }

    public String secondaryUrl() {
        return getSetting29();
    }

    public String baseUrl() {
        return getSetting30();
    }

    public String resolveUrl(String value) {
        // Forwards value to withDefaultPrefix with no change.
        return withDefaultPrefix(value);
    }

    public static String getPrefix() {
        return getPrefixText();
    }

    // The menu's and the settings screen's pages, in turn as above.

    public String getEventCode() {
        return getSetting33();
    }

    public String getCardCode() {
        return getSetting34();
    }

    public String getAnalyticsCode() {
        return getSetting35();
    }

    public String getCouponCode() {
        return getSetting36();
    }

    public String getGuideCode() {
        return getSetting37();
    }

    public String getPolicyCode() {
        return getSetting38();
    }

    public String getLoginCode() {
        return getSetting39();
    }

    public String getCardAplc() {
        return getSetting40();
    }

    public String getEventReview() {
        return getSetting41();
    }

    public String getStoreCode() {
        return getSetting42();
    }

    public String getNoticeCode() {
        return getSetting43();
    }

    public String getCenterCode() {
        return getSetting44();
    }

    public String getTermsCode() {
        return getSetting45();
    }

    public String getCsCode() {
        return getSetting46();
    }

    public String getSetupCode() {
        return getSetting47();
    }

    public String getBenefitCode() {
        return getSetting48();
    }

    public String getPmsCode() {
        return getSetting49();
    }

    public String getCenterUrl() {
        return getSetting50();
    }

    public String getNoticeUrl() {
        // getSetting51 also supplies the default in most property lookups, so this alias returns
        // the value an absent property falls back to.
        return getSetting51();
    }

    public String getFaqUrl() {
        return getSetting52();
    }

    public String getInquiryUrl() {
        return getSetting53();
    }

    public String getLoginUrl() {
        return getSetting54();
    }

    public String getCardUrl() {
        return getSetting55();
    }

    public String getUrl() {
        // Both getUrl and getDefaultUrl delegate to getMainUrl, so the two always return the same
        // value.
        return getMainUrl();
    }

    public void applyPrimaryConfig(String value) {
        // Forwards to addPrefix and applySecondaryConfig forwards to addSkipPrefix. Through the
        // list-setting cases, each call replaces the whole list instead of adding one entry.
        addPrefix(value);
    }

    public void applySecondaryConfig(String value) {
        addSkipPrefix(value);
    }

    public java.util.ArrayList<String> getPrimaryConfig() {
        // Returns the live prefixList, and getSecondaryConfig returns the live skipPrefixes list;
        // neither is a copy.
        return getPrefixList();
    }

    public java.util.ArrayList<String> getSecondaryConfig() {
        return getSkipPrefixes();
    }

    public String getDefaultUrl() {
        return getMainUrl();
    }
}
