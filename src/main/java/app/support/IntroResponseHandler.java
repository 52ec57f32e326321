/*
 * Handles the intro activity's Volley response. The response case logs the body's length and text,
 * passes the body to the settings, and then uses the resulting status to choose a follow-up.
 * Status -1 shows a fixed dialog. Status 1 turns syncing on and shows a different dialog. Any
 * other status turns syncing off and then tries a redirect, an options dialog, or login
 * completion. Dialog labels and bundle keys are built at runtime by loops that add or subtract an
 * offset from each character, where the offset comes from a seed or from KeyTable.
 */
package app.support;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

/**
 * The handler keeps the activity it was created for, and each dialog listener it creates receives
 * the handler itself.
 */
public class IntroResponseHandler implements Response.Listener {
    public final IntroActivity activity;

    public IntroResponseHandler(final IntroActivity activity) {
        this.activity = activity;
    }

    private Object dispatch(int op, Object... args) {
        // Case 1 processes a response and case 3418 shows an alert. Any other remainder returns
        // null and does nothing.
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 1:
                {
                    // args[0] must be a String, and calling toString on it below returns that same
                    // string.
                    String response = (String) args[0];
                    short lengthSeed = (short) (RandomSource.nextInt2() ^ 0xffff996e);
                    int[] lengthCodes = new int["".length()];
                    StringCursor lengthCursor = new StringCursor("");
                    int lengthIndex = 0;
                    while (lengthCursor.hasNext()) {
                        int point = lengthCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        // Each prefix character is its decoded code plus twice lengthSeed plus its
                        // index, so seed 4 at index 1 adds 9.
                        lengthCodes[lengthIndex] = step.encodeChar(lengthSeed + lengthSeed + lengthIndex + step.decodeChar(point));
                        lengthIndex++;
                    }
                    String lengthPrefix = new String(lengthCodes, 0, lengthIndex);
                    // The logged line is the prefix followed by the body's length in chars, so a
                    // 120-char body appends 120.
                    String lengthLine = new StringBuilder(lengthPrefix).append(response.toString().length()).toString();
                    short tagSeed = (short) (MersenneTwister.nextInt() ^ 0x34ab);
                    int[] tagCodes = new int["".length()];
                    StringCursor tagCursor = new StringCursor("");
                    int tagIndex = 0;
                    while (tagCursor.hasNext()) {
                        int point = tagCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        // Tag characters add three times tagSeed plus the index. The same tag is
                        // used in both report calls.
                        tagCodes[tagIndex] = step.encodeChar(tagSeed + tagSeed + tagSeed + tagIndex + step.decodeChar(point));
                        tagIndex++;
                    }
                    String logTag = new String(tagCodes, 0, tagIndex);
                    DateSelectListener.report(logTag, lengthLine);
                    short bodyBase = (short) (MersenneTwister.nextInt() ^ 0x6c2e);
                    short bodyOffset = (short) (MersenneTwister.nextInt() ^ 0xac1);
                    int[] bodyCodes = new int["".length()];
                    StringCursor bodyCursor = new StringCursor("");
                    int bodyIndex = 0;
                    while (bodyCursor.hasNext()) {
                        int point = bodyCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        // Body prefix characters add bodyBase, bodyOffset and the index to the
                        // decoded code.
                        bodyCodes[bodyIndex] = step.encodeChar(bodyBase + bodyIndex + step.decodeChar(point) + bodyOffset);
                        bodyIndex++;
                    }
                    String bodyPrefix = new String(bodyCodes, 0, bodyIndex);
                    DateSelectListener.report(logTag, new StringBuilder(bodyPrefix).append(response.toString()).toString());
                    ((BaseActivity) this.activity).appConfig.getSettings().reverse(response);
                    // The status is read only after reverse has processed the raw body on the line
                    // above. Every branch below depends on values read after that call.
                    int status = ((BaseActivity) this.activity).appConfig.getStatus();
                    short negativeSeed = (short) (ChecksumStore.nextInt() ^ 0xffffe8dd);
                    int[] negativeCodes = new int["".length()];
                    StringCursor negativeCursor = new StringCursor("");
                    int negativeIndex = 0;
                    while (negativeCursor.hasNext()) {
                        int point = negativeCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        // + binds tighter than ^, so the amount subtracted is table[i % length] ^
                        // (seed + i). The modulo wraps the index around KeyTable.table.
                        negativeCodes[negativeIndex] = step.encodeChar(step.decodeChar(point)
                                - (KeyTable.table[negativeIndex % KeyTable.table.length] ^ negativeSeed + negativeIndex));
                        negativeIndex++;
                    }
                    String negativeKey = new String(negativeCodes, 0, negativeIndex);
                    // positiveKey is decoded from two short seeds. Together with the five other
                    // keys built here, it forms the six Bundle keys that the dialog branches use.
                    String positiveKey = ResourceText.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffc717),
                            (short) (MixedRandomSource.nextInt3() ^ 0xffffaa12));
                    short cancelableSeed = (short) (PcgRandom.seedInt() ^ 0xffff84a7);
                    int[] cancelableCodes = new int["".length()];
                    StringCursor cancelableCursor = new StringCursor("");
                    int cancelableIndex = 0;
                    while (cancelableCursor.hasNext()) {
                        int point = cancelableCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        // This offset is subtracted: twice cancelableSeed plus the index.
                        cancelableCodes[cancelableIndex] = step.encodeChar(step.decodeChar(point) - (cancelableSeed + cancelableSeed + cancelableIndex));
                        cancelableIndex++;
                    }
                    String cancelableKey = new String(cancelableCodes, 0, cancelableIndex);
                    short messageBase = (short) (MersenneTwister.nextInt() ^ 0x4629);
                    short messageStep = (short) (MersenneTwister.nextInt() ^ 0x77d3);
                    int[] messageCodes = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int point = messageCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        // The amount subtracted is table[i % length] ^ (i * messageStep +
                        // messageBase). With a table entry of 6 at index 1, step 1 and base 0, it
                        // subtracts 6 ^ 1 = 7.
                        messageCodes[messageIndex] = step.encodeChar(step.decodeChar(point)
                                - (KeyTable.table[messageIndex % KeyTable.table.length] ^ messageIndex * messageStep + messageBase));
                        messageIndex++;
                    }
                    String messageKey = new String(messageCodes, 0, messageIndex);
                    short titleSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffffae09);
                    int[] titleCodes = new int["".length()];
                    StringCursor titleCursor = new StringCursor("");
                    int titleIndex = 0;
                    while (titleCursor.hasNext()) {
                        int point = titleCursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        int code = step.decodeChar(point);
                        // Title characters add table[i % length] ^ (2 * titleSeed + i) rather than
                        // subtracting it.
                        titleCodes[titleIndex] = step.encodeChar((KeyTable.table[titleIndex % KeyTable.table.length] ^ titleSeed + titleSeed + titleIndex) + code);
                        titleIndex++;
                    }
                    String titleKey = new String(titleCodes, 0, titleIndex);
                    String typeKey = KeyedText.decode("", (short) (SeedValue.get() ^ 0x15e1),
                            (short) (SeedValue.get() ^ 0x162f));
                    // The status -1 dialog cannot be cancelled and its negative button uses the
                    // finish label. This path leaves syncing unchanged.
                    if (status == -1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(typeKey, 201);
                        bundle.putString(titleKey, this.activity.getString(R.string.alert_info_title));
                        // The message is read from the settings after reverse has run. Both dialog
                        // paths store 201 under typeKey.
                        bundle.putString(messageKey, String.format(((BaseActivity) this.activity).appConfig.getSettings().getDialog().message));
                        bundle.putBoolean(cancelableKey, false);
                        bundle.putString(positiveKey, this.activity.getString(R.string.alert_marker_button));
                        bundle.putString(negativeKey, this.activity.getString(R.string.alert_finish_button));
                        // The listener wraps this handler and is passed to showPushDialog with the
                        // bundle. The break then ends the case, so no later branch runs.
                        DialogActionHandler listener = new DialogActionHandler(this);
                        this.activity.showPushDialog(bundle, listener);
                        break;
                    }
                    // Status 1 sets syncing to true and then builds the same kind of dialog. It
                    // differs only in its negative label, which is the platform cancel string, and
                    // in its listener.
                    if (status == 1) {
                        ((BaseActivity) this.activity).appConfig.setSyncing(true);
                        Bundle bundle = new Bundle();
                        bundle.putInt(typeKey, 201);
                        bundle.putString(titleKey, this.activity.getString(R.string.alert_info_title));
                        bundle.putString(messageKey, String.format(((BaseActivity) this.activity).appConfig.getSettings().getDialog().message));
                        bundle.putBoolean(cancelableKey, false);
                        bundle.putString(positiveKey, this.activity.getString(R.string.alert_marker_button));
                        bundle.putString(negativeKey, this.activity.getString(android.R.string.cancel));
                        RatePromptListener listener = new RatePromptListener(this);
                        this.activity.showPushDialog(bundle, listener);
                        break;
                    }
                    ((BaseActivity) this.activity).appConfig.setSyncing(false);
                    // This is reached for any status other than -1 and 1, after the line above
                    // sets syncing to false. The redirect is tried first, then the options dialog,
                    // then onLoginComplete.
                    if (((BaseActivity) this.activity).appConfig.getSettings().hasRedirect()) {
                        IntroActivity current = this.activity;
                        current.openUrl(((BaseActivity) current).appConfig.getSettings().getRedirectUrl());
                        break;
                    }
                    if (((BaseActivity) this.activity).appConfig.getSettings().hasOptions()) {
                        IntroActivity current = this.activity;
                        // The option URL is shown with false as the second argument and a
                        // DialogDismisser3 that wraps this handler.
                        current.showOptionDialog(((BaseActivity) current).appConfig.getSettings().getOptionUrl(), false, new DialogDismisser3(this));
                        break;
                    }
                    // This runs only when the settings report neither a redirect nor options.
                    IntroActivity.onLoginComplete(this.activity);
                    break;
                }
            case 3418:
                showAlert((String) args[0]);
                break;
            default:
                return null;
        }
        return null;
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void onResponse(Object response) {
        // The whole Volley response object becomes args[0], which case 1 casts to String.
        dispatch(482501, response);
    }

    public void showAlert(String response) {
        dispatch(286463, response);
    }
}
