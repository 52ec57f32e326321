package com.ixdedor.ohpoint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.push.NotificationClickAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.DecodeStep;
import support.ErrorLabelDecoder;
import support.FieldLabelDecoder;
import app.support.JsonFieldBinder;
import app.support.KeyTable;
import app.support.LogLabelDecoder;
import support.LogPrefixDecoder;
import app.support.MixedRandomSource;
import app.support.ObfuscatedStrings;
import app.support.PairKeyDecoder;
import app.support.PcgRandom;
import support.PrefsKeyDecoder;
import app.support.PrefsStore;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.RandomSource4;
import app.support.SeedTable;
import app.support.SlotStore;
import app.support.StringCursor;
import app.support.TaskRegistry;

public class NotificationClickResultActivity extends NotificationClickAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchStep(69175, savedInstanceState);
    }

    // Logs the message and stores it in the preferences.
    private void showMessage(Context context, String message) {
        dispatchStep(59296, context, message);
    }

    public Object invokeStep(int stepCode, Object... args) {
        return dispatchStep(stepCode, args);
    }

    private Object dispatchStep(int stepCode, Object... args) {
        try {
            int hash = (stepCode % (0xf5e88ddb ^ PcgRandom.seedInt()));
            switch (hash) {
                case 28 :      {
                    Context context = (Context) args[0];
                    String message = (String) args[1];
                    short slot = (short) (RandomSource2.nextInt() ^ 0x23d);
                    int len = "".length();
                    int[] result = new int[len];
                    StringCursor enc = new StringCursor("");
                    int pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(slot + slot + slot + pos + step.decodeChar(ch));
                        ++pos;
                    }

                    JsonFieldBinder.logCallerTrace(new String(result, 0, pos));

                    PrefsStore prefsstore =
                            new PrefsStore(context);
                    short slot2 = (short) (PcgRandom.seedInt() ^ 0xffffd922);
                    short slot3 = (short) (PcgRandom.seedInt() ^ 0xffffde98);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(slot2 + pos + step.decodeChar(ch) + slot3);
                        ++pos;
                    }

                    String slotPushMsg = new String(result, 0, pos);

                    StringBuilder sbPushMsg =
                            new StringBuilder(slotPushMsg);
                    String slotPushMsgMessage = PrefsKeyDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x4d6));
                    JsonFieldBinder.logCallerTrace(sbPushMsg.append(prefsstore.getString(slotPushMsgMessage, "")).toString());

                    String slotPushMsgtext = LogLabelDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffa7fd),
                            (short) (MixedRandomSource.nextInt3() ^ 0xffff8bcd));

                    StringBuilder sbPushData =
                            new StringBuilder(slotPushMsgtext);
                    JsonFieldBinder.logCallerTrace(sbPushData.append(message).toString());
                    prefsstore.putString(slotPushMsgMessage, message);

                    String sbPushMsgMessage =
                            LogPrefixDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffb335));

                    StringBuilder sbPushNoti =
                            new StringBuilder(sbPushMsgMessage);
                    JsonFieldBinder.logCallerTrace(sbPushNoti.append(prefsstore.getString(slotPushMsgMessage, "")).toString());

                    short slot4 = (short) (RandomSource.nextInt2() ^ 0xffff920b);
                    short slot5 = (short) (RandomSource.nextInt2() ^ 0xffffe9f1);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(step.decodeChar(ch) - (KeyTable.table[pos % KeyTable.table.length] ^ pos * slot5 + slot4));
                        ++pos;
                    }

                    JsonFieldBinder.logCallerTrace(new String(result, 0, pos));

                    return null;
                }

                case 29: {
                    Bundle bundle = (Bundle) args[0];
                    super.onCreate(bundle);

                    PushMsg push = getPushMsg();
                    short slot = (short) (MixedRandomSource.nextInt3() ^ 0xffffd235);
                    int len = "".length();
                    int[] result = new int[len];
                    StringCursor enc = new StringCursor("");
                    int pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        int decoded = step.decodeChar(ch);
                        result[pos] = step.encodeChar((KeyTable.table[pos % KeyTable.table.length] ^ slot + slot + pos) + decoded);
                        ++pos;
                    }

                    String slot2Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot2Message + push);
                    short slot3 = (short) (SlotStore.getSeed() ^ 0x5bfa);
                    short slot4 = (short) (SlotStore.getSeed() ^ 0x668c);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(step.decodeChar(ch) - (pos * slot4 ^ slot3));
                        ++pos;
                    }

                    String slot4Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot4Message + push.msgId);

                    String slot5Message =
                            FieldLabelDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x7710));

                    JsonFieldBinder.logCallerTrace(slot5Message + push.notiTitle);
                    short slot6 = (short) (RandomSource2.nextInt() ^ 0x2861);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar((slot6 ^ pos) + step.decodeChar(ch));
                        ++pos;
                    }

                    String slot6Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot6Message + push.notiMsg);
                    short slot7 = (short) (MixedRandomSource.nextInt3() ^ 0xffff9568);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(step.decodeChar(ch) - (slot7 ^ pos));
                        ++pos;
                    }

                    String slot7Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot7Message + push.notiImg);
                    short slot8 = (short) (PcgRandom.seedInt() ^ 0xfffffc34);
                    short slot9 = (short) (PcgRandom.seedInt() ^ 0xffffcc65);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(slot8 + pos + step.decodeChar(ch) - slot9);
                        ++pos;
                    }

                    String slot8Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot8Message + push.message);

                    String slot9Message =
                            PairKeyDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x194a),
                                    (short) (RandomSource4.randomInt() ^ 0x3a01));

                    JsonFieldBinder.logCallerTrace(slot9Message + push.sound);
                    short slot10 = (short) (RandomSource.nextInt2() ^ 0xffff9d55);
                    short slot11 = (short) (RandomSource.nextInt2() ^ 0xffff85be);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar((pos * slot11 ^ slot10) + step.decodeChar(ch));
                        ++pos;
                    }

                    String slot10Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot10Message + push.msgType);

                    short slot12 = (short) (SlotStore.getSeed() ^ 0x16ce);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(step.decodeChar(ch) - (slot12 + pos));
                        ++pos;
                    }

                    String slot11Message =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot11Message + push.data);
                    String tSaveData = "";

                    if (push.data != null) {
                        try {
                            JSONObject rObj = new JSONObject(push.data);
                            tSaveData = rObj.getString(ObfuscatedStrings.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffff90ff), (short) (PcgRandom.seedInt() ^ 0xffffa1d6)));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            String exception =
                                    ErrorLabelDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff945c));

                            JsonFieldBinder.logCallerTrace(exception + e.toString());
                        }
                    }

                    if (tSaveData == null) {
                        short slot13 = (short) (MixedRandomSource.nextInt3() ^ 0xffffae68);
                        len = "".length();
                        result = new int[len];
                        enc = new StringCursor("");
                        pos = 0;

                        while (enc.hasNext()) {
                            int ch = enc.nextChar();
                            DecodeStep step = DecodeStep.select(ch);
                            result[pos] = step.encodeChar((slot13 + slot13) + pos + step.decodeChar(ch));
                            ++pos;
                        }

                        String slot12Message =
                                new String(result, 0, pos);

                        JsonFieldBinder.logCallerTrace(slot12Message);
                        tSaveData = "";
                    }

                    if (tSaveData.equals("")) {
                        short slot14 = (short) (SeedTable.getIntSeed() ^ 0xfffffdd5);
                        len = "".length();
                        result = new int[len];
                        enc = new StringCursor("");
                        pos = 0;

                        while (enc.hasNext()) {
                            int ch = enc.nextChar();
                            DecodeStep step = DecodeStep.select(ch);
                            result[pos] = step.encodeChar((slot14 + slot14 + slot14) + pos + step.decodeChar(ch));
                            ++pos;
                        }

                        String tPushMsg = new String(result, 0, pos);

                        showMessage(this, tPushMsg);

                    } else {
                        showMessage(this, tSaveData);
                    }

                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(getIntent().getExtras());

                    TaskRegistry.runPendingTasks();
                    startActivity(intent);

                    short slot15 = (short) (RandomSource.nextInt2() ^ 0xffffd2fe);
                    short slot16 = (short) (RandomSource.nextInt2() ^ 0xfffff737);
                    len = "".length();
                    result = new int[len];
                    enc = new StringCursor("");
                    pos = 0;

                    while (enc.hasNext()) {
                        int ch = enc.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        result[pos] = step.encodeChar(slot15 + pos + step.decodeChar(ch) + slot16);
                        ++pos;
                    }

                    String slot7Final =
                            new String(result, 0, pos);

                    JsonFieldBinder.logCallerTrace(slot7Final);

                    return null;
                }

                default:
                    return null;
            }

        } catch (Throwable gotoErrorMessage) {
            throw rethrowUnchecked(gotoErrorMessage);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
