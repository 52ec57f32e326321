/*
 * Receives push broadcasts by funnelling every entry point (onReceive, handlePush, logDeviceInfo
 * and the public invoke) into one private dispatch method, which picks a branch from the remainder
 * of a fixed call number. One branch logs the intent action and compares it with two strings built
 * at run time: a match on the first calls handlePush; a match on the second reports an extra,
 * passes the intent to the PushReceiver superclass and logs stored preference data. The push
 * branch records the token extra in the public pushToken field and reports it. It saves the token
 * to TokenStore and the TMS SDK only when neither of two other extras is present and the token is
 * non-null. Every label and extra name it uses is rebuilt at run time from code points shifted by
 * keys derived from seed values.
 */
package com.ixdedor.ohpoint.pms;

import android.content.Context;
import android.content.Intent;

import com.tms.sdk.TMS;
import com.tms.sdk.push.PushReceiver;

import runtime.ActionLabelDecoder;
import runtime.BaseKey;
import app.support.CharCodec;
import app.support.CodePointReader;
import app.support.DebugLog;
import app.support.DispatchKey;
import runtime.ExtraNameDecoder;
import app.support.FieldNameDecoder;
import app.support.KeyTable;
import app.support.KeyedTextDecoder;
import app.support.LabelDecoder;
import runtime.MaskKey;
import runtime.OffsetKey;
import runtime.PairedLabelDecoder;
import runtime.PreferenceHelper;
import runtime.Reporter;
import runtime.SaltKey;
import runtime.ShiftKey;
import runtime.StepKey;
import app.support.TextDecoder;
import runtime.TokenStore;
import runtime.TrailDecoder;
import runtime.XorKey;

@Deprecated
public class PmsC2DMReceiver extends PushReceiver {
    private final String tag;
    /**
     * Set by the push branch of dispatch from an intent string extra, so it can be null when that
     * extra is absent; the save step checks for null before storing it.
     */
    public String pushToken;

    public PmsC2DMReceiver() {
        // Casting to short keeps only the low 16 bits of the XOR, so the key lies in -32768..32767
        // and is sign-extended again when used in int arithmetic below.
        short tagKey = (short) (DispatchKey.seedInt() ^ 0xfffff884);
        short tagStep = (short) (DispatchKey.seedInt() ^ 0xffff8ae6);
        // The array is sized to the source's char count, which is never smaller than its
        // code-point count (a surrogate pair is two chars but one code point), so the loop cannot
        // overrun it; tagLength records how many slots were filled.
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        // decode the obfuscated string one code point at a time
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Java binds * tighter than ^, so each offset is shifted by (index * tagStep) ^
            // tagKey: at index 0 the shift is just tagKey, at index 3 it is (3 * tagStep) ^
            // tagKey. CharCodec maps the code point to an offset and back, so the shift is applied
            // within the codec chosen for that code point.
            tagCodes[tagLength] = codec.fromOffset((tagLength * tagStep ^ tagKey) + codec.toOffset(codePoint));
            tagLength++;
        }
        // Only the first tagLength entries become the string, which trims any unused slots.
        tag = new String(tagCodes, 0, tagLength);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive, handlePush and logDeviceInfo each pass a distinct fixed number, and the
        // dispatch switch picks its branch from that number's remainder, so changing either the
        // number or the seed changes which branch runs.
        dispatch(222261, context, intent);
    }

    private void handlePush(Context context, Intent intent) {
        dispatch(301283, context, intent);
    }

    private void logDeviceInfo(Context context) {
        dispatch(39517, context);
    }

    /**
     * Public route into the same switch; it always returns null, because every path through
     * dispatch ends by returning null.
     */
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // dispatches on the obfuscated method index
    private Object dispatch(int i, Object... objArr) {
        // The divisor comes from DispatchKey.seedInt at run time. With the positive call numbers
        // used here the remainder is non-negative, since Java's % takes the sign of the dividend;
        // a divisor of zero would throw ArithmeticException.
        switch (i % (0xf5e88ddb ^ DispatchKey.seedInt())) {
            case 4:
                {
                    // Expects objArr[0] to be a Context and objArr[1] an Intent; a wrong type
                    // throws ClassCastException and a shorter array throws
                    // ArrayIndexOutOfBoundsException.
                    Context context = (Context) objArr[0];
                    Intent intent = (Intent) objArr[1];
                    DebugLog.logCallerTrace(TextDecoder.decode("", (short) (XorKey.seedInt() ^ 0x6e2b)));
                    // Overwrites pushToken on every pass, with null when the extra is missing,
                    // before any null check.
                    pushToken = intent.getStringExtra(KeyedTextDecoder.decodeString("", (short) (MaskKey.seedInt() ^ 0xffffc94e),
                            (short) (MaskKey.seedInt() ^ 0xffff9ad4)));
                    short tokenKey = (short) (ShiftKey.seedInt() ^ 0xffffc372);
                    int[] tokenCodes = new int["".length()];
                    CodePointReader tokenReader = new CodePointReader("");
                    int tokenLength = 0;
                    while (tokenReader.hasNext()) {
                        int codePoint = tokenReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        tokenCodes[tokenLength] = codec.fromOffset(tokenKey + tokenLength + codec.toOffset(codePoint));
                        tokenLength++;
                    }
                    String tokenPrefix = new String(tokenCodes, 0, tokenLength);
                    // StringBuilder.append(null) writes the text "null", so a missing token still
                    // produces a report.
                    String tokenMessage = new StringBuilder(tokenPrefix).append(pushToken).toString();
                    // This one tag is reused for all three reports in this branch.
                    String reportTag = LabelDecoder.decode("", (short) (ShiftKey.seedInt() ^ 0xffffd142));
                    Reporter.report(reportTag, tokenMessage);
                    String firstExtra = ExtraNameDecoder.decodeString("", (short) (DispatchKey.seedInt() ^ 0xffff8013));
                    // The three outcomes are exclusive: the first extra wins, then the second, and
                    // the token is stored only if neither extra is present.
                    if (intent.getStringExtra(firstExtra) != null) {
                        short firstKey = (short) (MaskKey.seedInt() ^ 0xffff8ff9);
                        short firstStep = (short) (MaskKey.seedInt() ^ 0xffff9133);
                        int[] firstCodes = new int[""
                                .length()];
                        CodePointReader firstReader = new CodePointReader("");
                        int firstLength = 0;
                        while (firstReader.hasNext()) {
                            int codePoint = firstReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            // The shift here is firstKey + firstStep + index; at index 2 it adds
                            // firstKey + firstStep + 2 to the offset.
                            firstCodes[firstLength] = codec.fromOffset(firstKey + firstLength + codec.toOffset(codePoint) + firstStep);
                            firstLength++;
                        }
                        String firstPrefix = new String(firstCodes, 0, firstLength);
                        Reporter.report(reportTag, new StringBuilder(firstPrefix).append(intent.getStringExtra(firstExtra)).toString());
                    } else {
                        String secondExtra = FieldNameDecoder.decode("", (short) (MaskKey.seedInt() ^ 0xffff8037));
                        if (intent.getStringExtra(secondExtra) != null) {
                            String secondPrefix = PairedLabelDecoder.decodeString("",
                                    (short) (OffsetKey.seedInt() ^ 0x2de8), (short) (OffsetKey.seedInt() ^ 0x5392));
                            Reporter.report(reportTag, new StringBuilder(secondPrefix).append(intent.getStringExtra(secondExtra)).toString());
                        } else if (pushToken != null) {
                            // Saved to the local store first, then handed to the TMS SDK; both
                            // receive the same non-null token.
                            TokenStore.getInstance(context).saveString(pushToken);
                            TMS.getInstance(context).setPushToken(pushToken);
                            short savedKey = (short) (OffsetKey.seedInt() ^ 0x5892);
                            int[] savedCodes = new int["".length()];
                            CodePointReader savedReader = new CodePointReader("");
                            int savedLength = 0;
                            while (savedReader.hasNext()) {
                                int codePoint = savedReader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                // Subtracts savedKey + savedKey + index from each offset, so at
                                // index 1 the offset drops by 2 * savedKey + 1.
                                savedCodes[savedLength] = codec.fromOffset(codec.toOffset(codePoint) - (savedKey + savedKey + savedLength));
                                savedLength++;
                            }
                            String savedPrefix = new String(savedCodes, 0, savedLength);
                            DebugLog.logCallerTrace(new StringBuilder(savedPrefix).append(pushToken).toString());
                        }
                    }
                    // Runs after whichever outcome was taken above, so this trace is logged on
                    // every pass through the branch.
                    DebugLog.logCallerTrace(TrailDecoder.decryptString("", (short) (DispatchKey.seedInt() ^ 0xffffdabc), (short) (DispatchKey.seedInt() ^ 0xffffe8aa)));
                    break;
                }
            case 5:
                {
                    // Needs only objArr[0], a Context. Reads one stored preference, logs it twice
                    // under two different labels, and frames the pair with header and footer
                    // traces.
                    Context context = (Context) objArr[0];
                    short headerKey = (short) (BaseKey.seedInt() ^ 0x3fd0);
                    int[] headerCodes = new int["".length()];
                    CodePointReader headerReader = new CodePointReader("");
                    int headerLength = 0;
                    while (headerReader.hasNext()) {
                        int codePoint = headerReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int offset = codec.toOffset(codePoint);
                        // Because + binds tighter than ^, each table entry is XORed with (2 *
                        // headerKey + index). The table is cycled by index modulo its length, so
                        // with a four-entry table index 5 uses keys[1].
                        headerCodes[headerLength] = codec.fromOffset((KeyTable.keys[headerLength % KeyTable.keys.length] ^ headerKey + headerKey + headerLength) + offset);
                        headerLength++;
                    }
                    DebugLog.logCallerTrace(new String(headerCodes, 0, headerLength));
                    PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                    short labelKey = (short) (DispatchKey.seedInt() ^ 0xffffe4a9);
                    short labelStep = (short) (DispatchKey.seedInt() ^ 0xffff8a38);
                    int[] labelCodes = new int[""
                            .length()];
                    CodePointReader labelReader = new CodePointReader("");
                    int labelLength = 0;
                    while (labelReader.hasNext()) {
                        int codePoint = labelReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        labelCodes[labelLength] = codec.fromOffset(codec.toOffset(codePoint) - (labelLength * labelStep ^ labelKey));
                        labelLength++;
                    }
                    String label = new String(labelCodes, 0, labelLength);
                    StringBuilder builder = new StringBuilder(label);
                    short prefKey = (short) (OffsetKey.seedInt() ^ 0x3723);
                    int[] prefCodes = new int["".length()];
                    CodePointReader prefReader = new CodePointReader("");
                    int prefLength = 0;
                    while (prefReader.hasNext()) {
                        int codePoint = prefReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Subtracts 3 * prefKey + index from each offset, so at index 0 the offset
                        // drops by three times prefKey.
                        prefCodes[prefLength] = codec.fromOffset(codec.toOffset(codePoint) - (prefKey + prefKey + prefKey + prefLength));
                        prefLength++;
                    }
                    // prefName and the "" default feed both lookups below, so both traces show the
                    // same stored value unless it changes between the two calls.
                    String prefName = new String(prefCodes, 0, prefLength);
                    DebugLog.logCallerTrace(builder.append(preferenceHelper.getString(prefName, "")).toString());
                    short secondLabelKey = (short) (SaltKey.seedInt() ^ 0xffffde3d);
                    int[] secondLabelCodes = new int[""
                            .length()];
                    CodePointReader secondLabelReader = new CodePointReader("");
                    int secondLabelLength = 0;
                    while (secondLabelReader.hasNext()) {
                        int codePoint = secondLabelReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Adds secondLabelKey ^ index to each offset; at index 0 that is
                        // secondLabelKey itself.
                        secondLabelCodes[secondLabelLength] = codec.fromOffset((secondLabelKey ^ secondLabelLength) + codec.toOffset(codePoint));
                        secondLabelLength++;
                    }
                    String secondLabel = new String(secondLabelCodes, 0, secondLabelLength);
                    DebugLog.logCallerTrace(new StringBuilder(secondLabel).append(preferenceHelper.getString(prefName, "")).toString());
                    short footerKey = (short) (ShiftKey.seedInt() ^ 0xffffbf07);
                    int[] footerCodes = new int["".length()];
                    CodePointReader footerReader = new CodePointReader("");
                    int footerLength = 0;
                    while (footerReader.hasNext()) {
                        int codePoint = footerReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Subtracts footerKey ^ index, the reverse direction of the second label's
                        // shift.
                        footerCodes[footerLength] = codec.fromOffset(codec.toOffset(codePoint) - (footerKey ^ footerLength));
                        footerLength++;
                    }
                    DebugLog.logCallerTrace(new String(footerCodes, 0, footerLength));
                    break;
                }
            case 6:
                {
                    // Expects objArr[0] to be a Context and objArr[1] an Intent.
                    Context context = (Context) objArr[0];
                    Intent intent = (Intent) objArr[1];
                    short startKey = (short) (StepKey.seedInt() ^ 0x3ecb);
                    short startStep = (short) (StepKey.seedInt() ^ 0x804);
                    int[] startCodes = new int["".length()];
                    CodePointReader startReader = new CodePointReader("");
                    int startLength = 0;
                    while (startReader.hasNext()) {
                        int codePoint = startReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Each offset gains startKey + index - startStep; at index 4 that is
                        // startKey + 4 - startStep.
                        startCodes[startLength] = codec.fromOffset(startKey + startLength + codec.toOffset(codePoint) - startStep);
                        startLength++;
                    }
                    DebugLog.logCallerTrace(new String(startCodes, 0, startLength));
                    // The action is logged only when both the intent and its action are non-null.
                    if (intent != null && intent.getAction() != null) {
                        String actionLabel = ActionLabelDecoder.decode("", (short) (DispatchKey.seedInt() ^ 0xffffa3cd),
                                (short) (DispatchKey.seedInt() ^ 0xffffc40f));
                        DebugLog.logCallerTrace(new StringBuilder(actionLabel).append(intent.getAction()).toString());
                    }
                    String action = intent.getAction();
                    short pushActionKey = (short) (ShiftKey.seedInt() ^ 0xfffff7d6);
                    short pushActionStep = (short) (ShiftKey.seedInt() ^ 0xffff8be5);
                    int[] pushActionCodes = new int[""
                            .length()];
                    CodePointReader pushActionReader = new CodePointReader("");
                    int pushActionLength = 0;
                    while (pushActionReader.hasNext()) {
                        int codePoint = pushActionReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Same shift as the constructor's tag: (index * pushActionStep) ^
                        // pushActionKey.
                        pushActionCodes[pushActionLength] = codec.fromOffset((pushActionLength * pushActionStep ^ pushActionKey) + codec.toOffset(codePoint));
                        pushActionLength++;
                    }
                    // equals is called on the built string, so a null action fails this comparison
                    // instead of throwing.
                    if (new String(pushActionCodes, 0, pushActionLength).equals(action)) {
                        // handlePush re-enters dispatch with its own call number, so that branch
                        // runs nested inside this one, before the closing trace below.
                        handlePush(context, intent);
                    } else if (TextDecoder.decode("",
                            (short) (SaltKey.seedInt() ^ 0xffffdde6)).equals(action)) {
                        short messageKey = (short) (MaskKey.seedInt() ^ 0xffffbbb0);
                        short messageStep = (short) (MaskKey.seedInt() ^ 0xffffc233);
                        int[] messageCodes = new int["".length()];
                        CodePointReader messageReader = new CodePointReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int codePoint = messageReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            // Subtracts messageKey + index + messageStep from each offset.
                            messageCodes[messageLength] = codec.fromOffset(codec.toOffset(codePoint) - (messageKey + messageLength) - messageStep);
                            messageLength++;
                        }
                        String messagePrefix = new String(messageCodes, 0, messageLength);
                        StringBuilder builder = new StringBuilder(messagePrefix);
                        short extraKey = (short) (ShiftKey.seedInt() ^ 0xffffcfe6);
                        int[] extraCodes = new int["".length()];
                        CodePointReader extraReader = new CodePointReader("");
                        int extraLength = 0;
                        while (extraReader.hasNext()) {
                            int codePoint = extraReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            extraCodes[extraLength] = codec.fromOffset(extraKey + extraLength + codec.toOffset(codePoint));
                            extraLength++;
                        }
                        String message = builder.append(intent.getStringExtra(new String(extraCodes, 0, extraLength))).toString();
                        Reporter.report(LabelDecoder.decode("", (short) (StepKey.seedInt() ^ 0x5105)), message);
                        // The superclass handling runs only for this second action, after the
                        // report; logDeviceInfo then re-enters dispatch to log the stored
                        // preference.
                        super.onReceive(context, intent);
                        logDeviceInfo(context);
                    }
                    short endKey = (short) (BaseKey.seedInt() ^ 0x7f02);
                    int[] endCodes = new int["".length()];
                    CodePointReader endReader = new CodePointReader("");
                    int endLength = 0;
                    while (endReader.hasNext()) {
                        int codePoint = endReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Adds 3 * endKey + index to each offset. This trace is logged whichever
                        // action matched, including when neither did.
                        endCodes[endLength] = codec.fromOffset(endKey + endKey + endKey + endLength + codec.toOffset(codePoint));
                        endLength++;
                    }
                    DebugLog.logCallerTrace(new String(endCodes, 0, endLength));
                    break;
                }
            default:
                // Remainders with no case return null at once, with no tracing.
                return null;
        }
        return null;
    }
}
