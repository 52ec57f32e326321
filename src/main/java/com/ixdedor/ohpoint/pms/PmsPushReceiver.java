/*
 * Receives push broadcasts by forwarding onReceive to a dispatcher that takes a fixed code modulo
 * a runtime value. On remainder 5 it runs the superclass handling under a lock on the receiver and
 * compares the intent's action with a name decoded at runtime. On a match it logs and calls
 * launchPopup, which dispatches again with another code. Case 4 reads one stored string from
 * PrefsStore under a decoded key and writes it to the trace log with fixed prefixes.
 */
package com.ixdedor.ohpoint.pms;

import android.content.Context;
import android.content.Intent;

import com.tms.sdk.common.util.CLog;
import com.tms.sdk.push.PushReceiver;

import app.support.DecodeStep;
import app.support.DialogClickListener2;
import app.support.IntroRequest;
import app.support.JsonFieldBinder;
import app.support.MersenneTwister;
import app.support.NFilterClickListener;
import app.support.PcgRandom;
import app.support.PrefsStore;
import app.support.RandomSource;
import app.support.RandomSource4;
import app.support.SlotStore;
import app.support.StringCursor;
import app.support.StringDecoder2;
import app.support.TouchListenerAdapter;

@Deprecated
public class PmsPushReceiver extends PushReceiver {

    private void launchPopup(Context context) {
        // Dispatches with a separate code, so what runs here depends on that code's remainder,
        // just like onReceive.
        this.dispatchAction(345734, context);
    }

    private Object dispatchAction(int n, Object... args) {
        // Remainder 5 falls out of the switch into the receive code below, and remainders without
        // a case return null.
        switch (n % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            default: {
                return null;
            }
            case 4: {
                Context context = (Context)args[0];
                // A new store is built from the given context on each call, and nothing is kept
                // between broadcasts.
                PrefsStore prefsStore = new PrefsStore(context);
                JsonFieldBinder.logCallerTrace(IntroRequest.decodeText("", (short)(SlotStore.getSeed() ^ 17358)));
                StringBuilder stringBuilder = new StringBuilder(TouchListenerAdapter.decodeString("", (short)(RandomSource.nextInt2() ^ -24260), (short)(RandomSource.nextInt2() ^ -7434)));
                short s = (short)(SlotStore.getSeed() ^ 23749);
                int[] codes = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int n2 = 0;
                while (stringCursor.hasNext()) {
                    int n3 = stringCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(n3);
                    // The key offset is three times s plus the index, so index 0 shifts by 3*s.
                    codes[n2] = decodeStep.encodeChar(decodeStep.decodeChar(n3) - (s + s + s + n2));
                    ++n2;
                }
                String string = new String(codes, 0, n2);
                // The same key is read twice, each time with an empty default, so a missing entry
                // is logged as just the prefix.
                JsonFieldBinder.logCallerTrace(stringBuilder.append(prefsStore.getString(string, "")).toString());
                JsonFieldBinder.logCallerTrace(new StringBuilder(NFilterClickListener.decodeText("", (short)(MersenneTwister.nextInt() ^ 2801))).append(prefsStore.getString(string, "")).toString());
                JsonFieldBinder.logCallerTrace(DialogClickListener2.decodeString("", (short)(PcgRandom.seedInt() ^ -10956)));
                return null;
            }
            case 5: 
        }
        // Arguments are cast by position, so invokeDispatch callers must pass the context first
        // and the intent second.
        Context context = (Context)args[0];
        Intent intent = (Intent)args[1];
        // Locking on the receiver keeps overlapping broadcasts to the same instance from running
        // this block at the same time.
        synchronized (this) {
                // The superclass handles every intent before the action is checked, so
                // non-matching intents are still processed by PushReceiver.
                super.onReceive(context, intent);
                String string = intent.getAction();
                short s = (short)(RandomSource.nextInt2() ^ -29483);
                short s2 = (short)(RandomSource.nextInt2() ^ -15732);
                int[] codes = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int n4 = 0;
                while (stringCursor.hasNext()) {
                    int n5 = stringCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(n5);
                    codes[n4] = decodeStep.encodeChar(s + n4 + decodeStep.decodeChar(n5) - s2);
                    ++n4;
                }
                // The comparison is exact and case-sensitive, and a mismatch returns after the
                // superclass work only.
                if (!string.equals(new String(codes, 0, n4))) return null;
                CLog.i(StringDecoder2.decode("", (short)(RandomSource4.randomInt() ^ 23093), (short)(RandomSource4.randomInt() ^ 17357)));
                this.launchPopup(context);
                return null;
        }
    }

    public Object invokeDispatch(int n, Object ... args) {
        return this.dispatchAction(n, args);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.dispatchAction(405003, context, intent);
    }
}
