/*
 * Handles incoming push notifications from the tms SDK: each field of the received PushMsg is
 * logged, a link is read from the message's JSON data and saved to preferences, and an intent for
 * MainActivity is built with the original extras. Every label, preference key, JSON field name,
 * class name and method name is rebuilt at runtime by per-character loops keyed from the
 * app.support seed and random helpers. onReceive, openLink and dispatch all go through handle,
 * whose switch picks a branch from the id reduced modulo a runtime-derived value. The last step
 * looks up a method by name through reflection and invokes it on the receiving Context with the
 * launch intent.
 */
package com.ixdedor.ohpoint.pms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixdedor.ohpoint.activity.MainActivity;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.push.NotificationReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.JsonFieldBinder;
import app.support.DecodeStep;
import app.support.JsDialogResponder;
import app.support.CertCallbackHandler;
import app.support.KeyTable;
import app.support.BuildInfo;
import app.support.RandomSource;
import app.support.MixedRandomSource;
import app.support.RandomSource2;
import app.support.StringCursor;
import app.support.DialogClickListener2;
import app.support.IntroRequest;
import app.support.NFilterClickListener;
import app.support.PcgRandom;
import app.support.StringDecoder3;
import app.support.TaskRegistry;
import app.support.GeolocationPermissionHandler;
import app.support.RandomSource4;
import app.support.PrefsStore;
import app.support.LineEnumeration;
import app.support.StringDecoder4;
import app.support.SlotStore;
import app.support.SeedTable;
import app.support.ObfuscatedStrings;
import app.support.MersenneTwister;

/**
 * Holds no instance state; each call works only on its arguments and a PrefsStore it opens for
 * that call, so the receiver can be reused across broadcasts.
 */
public class PmsNotiReceiver extends NotificationReceiver {
    /**
     * Assigned exactly once, by the static block below, when the class is first initialized.
     */
    public static final String TAG;

    static {
        // The key combines two helper results, and the short cast keeps only the low 16 bits as a
        // signed value, so for example 0x12345 becomes 0x2345.
        int seedMask = SeedTable.getIntSeed() ^ 0x15cfc688;
        int slotValue = SlotStore.nextValue();
        // xor of both values
        short key = (short) ((slotValue | seedMask) & (~slotValue | ~seedMask));
        // The array is sized to the source's char count; length counts the slots actually written
        // and bounds the String built from them at the end.
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            // DecodeStep.of picks the conversion for this character, and the shifted number must
            // go back through fromValue of that same step so the mapping stays consistent.
            DecodeStep step = DecodeStep.of(ch);
            int carry = step.toValue(ch);
            // The shift is the key xor the position, so the same source character decodes
            // differently at each index.
            int sum = key ^ length;
            // addition written as xor and carry
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            codes[length] = step.fromValue(sum);
            // This always equals length plus one: for 4 it gives 0 + 5 = 5, and for 3 it gives 1 +
            // 3 = 4.
            length = (length & 1) + (length | 1);
        }
        TAG = new String(codes, 0, length);
    }

    /**
     * Arguments are positional and cast without checks, so a wrong type or count raises
     * ClassCastException or ArrayIndexOutOfBoundsException, which the outer catch passes on
     * through rethrow; every path that returns gives null.
     */
    private Object handle(int id, Object... args) {
        try {
            // The divisor is recomputed on every call from PcgRandom.seedInt(); since Java's
            // remainder keeps the sign of id, a negative id gives a negative remainder and lands
            // in default, as does any remainder other than 7 or 8.
            switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 7:
                    {
                        // This branch reads a Context and then a String, the same order openLink
                        // passes them.
                        Context context = (Context) args[0];
                        String link = (String) args[1];
                        short startKey = (short) (RandomSource2.nextInt() ^ 0x726d);
                        int[] startCodes = new int["".length()];
                        StringCursor startCursor = new StringCursor("");
                        int startLength = 0;
                        while (startCursor.hasNext()) {
                            int ch = startCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // Each character is shifted down by the key xor its index.
                            startCodes[startLength] = step.fromValue(step.toValue(ch) - (startKey ^ startLength));
                            startLength++;
                        }
                        JsonFieldBinder.logCallerTrace(new String(startCodes, 0, startLength));
                        // A new PrefsStore is opened over the given Context on every call.
                        PrefsStore prefs = new PrefsStore(context);
                        short oldLabelKey = (short) (RandomSource2.nextInt() ^ 0xc8d);
                        short oldLabelOffset = (short) (RandomSource2.nextInt() ^ 0xb06);
                        int[] oldLabelCodes = new int["".length()];
                        StringCursor oldLabelCursor = new StringCursor("");
                        int oldLabelLength = 0;
                        while (oldLabelCursor.hasNext()) {
                            int ch = oldLabelCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // Here the shift is key plus index minus offset, added to the
                            // character value.
                            oldLabelCodes[oldLabelLength] = step.fromValue(oldLabelKey + oldLabelLength + step.toValue(ch) - oldLabelOffset);
                            oldLabelLength++;
                        }
                        String oldLabel = new String(oldLabelCodes, 0, oldLabelLength);
                        // The builder starts from the decoded label, and the value stored before
                        // this call is appended to it for the first log line.
                        StringBuilder builder = new StringBuilder(oldLabel);
                        short prefKeySeed = (short) (PcgRandom.seedInt() ^ 0xfffff839);
                        short prefKeyStep = (short) (PcgRandom.seedInt() ^ 0xffffd649);
                        int[] prefKeyCodes = new int["".length()];
                        StringCursor prefKeyCursor = new StringCursor("");
                        int prefKeyLength = 0;
                        while (prefKeyCursor.hasNext()) {
                            int ch = prefKeyCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            int value = step.toValue(ch);
                            // Since xor binds looser than plus, the table entry is xored with the
                            // whole sum of twice the seed plus index times step; the index wraps
                            // around KeyTable.keys so longer strings reuse entries.
                            prefKeyCodes[prefKeyLength] = step.fromValue((KeyTable.keys[prefKeyLength % KeyTable.keys.length] ^ prefKeySeed + prefKeySeed + prefKeyLength * prefKeyStep) + value);
                            prefKeyLength++;
                        }
                        String prefKey = new String(prefKeyCodes, 0, prefKeyLength);
                        // Reading before the write lets the log show the previous value; an absent
                        // key yields "", so the line then holds only the label.
                        JsonFieldBinder.logCallerTrace(builder.append(prefs.getString(prefKey, "")).toString());
                        short newLabelSeed = (short) (RandomSource.nextInt2() ^ 0xffffeab5);
                        short newLabelStep = (short) (RandomSource.nextInt2() ^ 0xffffeaeb);
                        int[] newLabelCodes = new int["".length()];
                        StringCursor newLabelCursor = new StringCursor("");
                        int newLabelLength = 0;
                        while (newLabelCursor.hasNext()) {
                            int ch = newLabelCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            newLabelCodes[newLabelLength] = step.fromValue((newLabelLength * newLabelStep ^ newLabelSeed) + step.toValue(ch));
                            newLabelLength++;
                        }
                        String newLabel = new String(newLabelCodes, 0, newLabelLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(newLabel).append(link).toString());
                        // The new link replaces whatever was stored under the same key read just
                        // above.
                        prefs.putString(prefKey, link);
                        short savedLabelKey = (short) (RandomSource2.nextInt() ^ 0x21b0);
                        int[] savedLabelCodes = new int["".length()];
                        StringCursor savedLabelCursor = new StringCursor("");
                        int savedLabelLength = 0;
                        while (savedLabelCursor.hasNext()) {
                            int ch = savedLabelCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // Each character is shifted down by the key plus its index.
                            savedLabelCodes[savedLabelLength] = step.fromValue(step.toValue(ch) - (savedLabelKey + savedLabelLength));
                            savedLabelLength++;
                        }
                        String savedLabel = new String(savedLabelCodes, 0, savedLabelLength);
                        // Reading the key again after the write logs the value the store now
                        // holds, so the order read, write, read shows both old and new values.
                        JsonFieldBinder.logCallerTrace(new StringBuilder(savedLabel).append(prefs.getString(prefKey, "")).toString());
                        short endKey = (short) (RandomSource2.nextInt() ^ 0x1c5c);
                        short endOffset = (short) (RandomSource2.nextInt() ^ 0x46e5);
                        int[] endCodes = new int["".length()];
                        StringCursor endCursor = new StringCursor("");
                        int endLength = 0;
                        while (endCursor.hasNext()) {
                            int ch = endCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // The shift is key plus index, plus an extra constant offset.
                            endCodes[endLength] = step.fromValue(step.toValue(ch) - (endKey + endLength) - endOffset);
                            endLength++;
                        }
                        JsonFieldBinder.logCallerTrace(new String(endCodes, 0, endLength));
                        break;
                    }
                case 8:
                    {
                        // This branch reads a Context and then an Intent, the order onReceive
                        // passes them.
                        Context context = (Context) args[0];
                        Intent intent = (Intent) args[1];
                        JsonFieldBinder.logCallerTrace(GeolocationPermissionHandler.decode("", (short) (RandomSource2.nextInt() ^ 0x56b6)));
                        Bundle extras = intent.getExtras();
                        // The PushMsg is built from the broadcast's extras, and its fields are
                        // logged one by one below, each with its own decoded label.
                        PushMsg pushMsg = new PushMsg(extras);
                        String pushMsgLabel = StringDecoder4.decode("", (short) (PcgRandom.seedInt() ^ 0xffff99b5));
                        JsonFieldBinder.logCallerTrace(new StringBuilder(pushMsgLabel).append(pushMsg).toString());
                        short msgIdKey = (short) (RandomSource4.randomInt() ^ 0x7e6f);
                        int[] msgIdCodes = new int["".length()];
                        StringCursor msgIdCursor = new StringCursor("");
                        int msgIdLength = 0;
                        while (msgIdCursor.hasNext()) {
                            int ch = msgIdCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // The shift added here is three times the key plus the index.
                            msgIdCodes[msgIdLength] = step.fromValue(msgIdKey + msgIdKey + msgIdKey + msgIdLength + step.toValue(ch));
                            msgIdLength++;
                        }
                        String msgIdLabel = new String(msgIdCodes, 0, msgIdLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(msgIdLabel).append(pushMsg.msgId).toString());
                        String notiTitleLabel = LineEnumeration.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x2d03), (short) (MersenneTwister.nextInt() ^ 0x7594));
                        JsonFieldBinder.logCallerTrace(new StringBuilder(notiTitleLabel).append(pushMsg.notiTitle).toString());
                        short notiMsgKey = (short) (SlotStore.nextValue() ^ 0x6f2b);
                        int[] notiMsgCodes = new int["".length()];
                        StringCursor notiMsgCursor = new StringCursor("");
                        int notiMsgLength = 0;
                        while (notiMsgCursor.hasNext()) {
                            int ch = notiMsgCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // With xor binding looser than plus, the table entry is xored with key
                            // plus index, and that result is subtracted.
                            notiMsgCodes[notiMsgLength] = step.fromValue(step.toValue(ch) - (KeyTable.keys[notiMsgLength % KeyTable.keys.length] ^ notiMsgKey + notiMsgLength));
                            notiMsgLength++;
                        }
                        String notiMsgLabel = new String(notiMsgCodes, 0, notiMsgLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(notiMsgLabel).append(pushMsg.notiMsg).toString());
                        short notiImgKey = (short) (RandomSource2.nextInt() ^ 0x4593);
                        short notiImgOffset = (short) (RandomSource2.nextInt() ^ 0x211f);
                        int[] notiImgCodes = new int["".length()];
                        StringCursor notiImgCursor = new StringCursor("");
                        int notiImgLength = 0;
                        while (notiImgCursor.hasNext()) {
                            int ch = notiImgCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // The key plus index is subtracted, then the offset is added back.
                            notiImgCodes[notiImgLength] = step.fromValue(step.toValue(ch) - (notiImgKey + notiImgLength) + notiImgOffset);
                            notiImgLength++;
                        }
                        String notiImgLabel = new String(notiImgCodes, 0, notiImgLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(notiImgLabel).append(pushMsg.notiImg).toString());
                        String messageLabel = BuildInfo.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffa920));
                        JsonFieldBinder.logCallerTrace(new StringBuilder(messageLabel).append(pushMsg.message).toString());
                        short soundSeed = (short) (MersenneTwister.nextInt() ^ 0x9d9);
                        short soundStep = (short) (MersenneTwister.nextInt() ^ 0x1d41);
                        int[] soundCodes = new int["".length()];
                        StringCursor soundCursor = new StringCursor("");
                        int soundLength = 0;
                        while (soundCursor.hasNext()) {
                            int ch = soundCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // The table entry is xored with index times step plus seed, and the
                            // result is subtracted from the character value.
                            soundCodes[soundLength] = step.fromValue(step.toValue(ch) - (KeyTable.keys[soundLength % KeyTable.keys.length] ^ soundLength * soundStep + soundSeed));
                            soundLength++;
                        }
                        String soundLabel = new String(soundCodes, 0, soundLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(soundLabel).append(pushMsg.sound).toString());
                        String msgTypeLabel = IntroRequest.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffff9a48));
                        JsonFieldBinder.logCallerTrace(new StringBuilder(msgTypeLabel).append(pushMsg.msgType).toString());
                        short dataSeed = (short) (SeedTable.getIntSeed() ^ 0xfffffdba);
                        short dataStep = (short) (SeedTable.getIntSeed() ^ 0xffff9bdd);
                        int[] dataCodes = new int["".length()];
                        StringCursor dataCursor = new StringCursor("");
                        int dataLength = 0;
                        while (dataCursor.hasNext()) {
                            int ch = dataCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            // Index times step is xored with the seed before being subtracted, as
                            // the parentheses force.
                            dataCodes[dataLength] = step.fromValue(step.toValue(ch) - (dataLength * dataStep ^ dataSeed));
                            dataLength++;
                        }
                        String dataLabel = new String(dataCodes, 0, dataLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(dataLabel).append(pushMsg.data).toString());
                        // Starting from "" means a missing data field, a JSON failure and a null
                        // result all end in the same empty-link branch below.
                        String link = "";
                        if (pushMsg.data != null) {
                            JSONObject obj;
                            try {
                                // Malformed data makes the JSONObject constructor throw, and a
                                // missing field makes getString throw; both are caught below and
                                // leave link as "".
                                obj = new JSONObject(pushMsg.data);
                                link = obj.getString(CertCallbackHandler.decodeText("", (short) (RandomSource4.randomInt() ^ 0x313b)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                JsonFieldBinder.logCallerTrace(new StringBuilder(NFilterClickListener.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffc708))).append(e.toString()).toString());
                            }
                        }
                        // Guards the equals call below against a null link by replacing it with
                        // "".
                        if (link == null) {
                            JsonFieldBinder.logCallerTrace(DialogClickListener2.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe9c1)));
                            link = "";
                        }
                        // An empty link is replaced by a decoded fallback; in both cases the link
                        // goes through openLink, so the save branch always runs before the launch
                        // intent is built.
                        if (link.equals("")) {
                            openLink(context, JsDialogResponder.decodeString("", (short) (SlotStore.nextValue() ^ 0x7845), (short) (SlotStore.nextValue() ^ 0x526b)));
                        } else {
                            openLink(context, link);
                        }

                        // The intent targets MainActivity inside this app's package, resolved
                        // through the given Context.
                        Intent launchIntent = new Intent(context, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity
                        // from a non-Activity Context such as a receiver's, while SINGLE_TOP with
                        // CLEAR_TOP reuses an existing MainActivity and clears activities above it
                        // instead of stacking a new copy.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Copying every extra gives the target the same bundle the PushMsg was
                        // read from.
                        launchIntent.putExtras(intent.getExtras());

                        // Pending tasks run after the intent is ready and before the reflective
                        // call below.
                        TaskRegistry.runPendingTasks();

                        short classNameSeed = (short) (RandomSource.nextInt2() ^ 0xffffa8d8);
                        short classNameStep = (short) (RandomSource.nextInt2() ^ 0xffff91cf);
                        int[] classNameCodes = new int["".length()];
                        StringCursor classNameCursor = new StringCursor("");
                        int classNameLength = 0;
                        while (classNameCursor.hasNext()) {
                            int ch = classNameCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            int value = step.toValue(ch);
                            classNameCodes[classNameLength] = step.fromValue((KeyTable.keys[classNameLength % KeyTable.keys.length] ^ classNameSeed + classNameSeed + classNameLength * classNameStep) + value);
                            classNameLength++;
                        }
                        // If the decoded name resolves to no class, Class.forName throws
                        // ClassNotFoundException, which reaches the outer catch.
                        Class<?> clazz = Class.forName(new String(classNameCodes, 0, classNameLength));
                        // A single parameter type is used; getMethod matches only public methods,
                        // including inherited ones, by name and exact parameter types.
                        Class<?>[] parameterTypes = new Class<?>[1];
                        short paramTypeSeed = (short) (MersenneTwister.nextInt() ^ 0x4ea5);
                        short paramTypeStep = (short) (MersenneTwister.nextInt() ^ 0x56b4);
                        int[] paramTypeCodes = new int["".length()];
                        StringCursor paramTypeCursor = new StringCursor("");
                        int paramTypeLength = 0;
                        while (paramTypeCursor.hasNext()) {
                            int ch = paramTypeCursor.next();
                            DecodeStep step = DecodeStep.of(ch);
                            paramTypeCodes[paramTypeLength] = step.fromValue((paramTypeLength * paramTypeStep ^ paramTypeSeed) + step.toValue(ch));
                            paramTypeLength++;
                        }
                        parameterTypes[0] = Class.forName(new String(paramTypeCodes, 0, paramTypeLength));
                        Object[] params = {launchIntent};
                        Method method = clazz.getMethod(StringDecoder3.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffb3bb)), parameterTypes);
                        try {
                            method.setAccessible(true);
                            // The method is invoked with context as its receiver, so the looked-up
                            // class must be one that context is an instance of, or invoke throws
                            // IllegalArgumentException.
                            method.invoke(context, params);
                        } catch (InvocationTargetException ite) {
                            // Unwrapping passes on the exception the invoked method itself threw,
                            // not the reflection wrapper.
                            throw ite.getCause();
                        }
                        // This closing log line is written only when the invoke returns normally.
                        JsonFieldBinder.logCallerTrace(ObfuscatedStrings.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffffb8), (short) (SeedTable.getIntSeed() ^ 0xffff9a73)));
                        break;
                    }
                default:
                    // Ids outside the two handled cases do nothing.
                    return null;
            }
            return null;
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword lets the compiler treat this catch
            // as ending abruptly, so the method needs no return after it.
            throw rethrow(throwable);
        }
    }

    /**
     * Sends the Context and link through handle with a fixed id, so the branch taken depends on
     * that id and the runtime divisor.
     */
    private void openLink(Context context, String link) {
        handle(385249, context, link);
    }

    /**
     * Public entry into the same switch, taking any id and passing the argument array through
     * unchanged.
     */
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the Context and Intent in the order that case 8 casts them.
        handle(24703, context, intent);
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable is thrown as is, and
        // callers need not declare checked exceptions because T is inferred as unchecked.
        throw (T) thrown;
    }
}
