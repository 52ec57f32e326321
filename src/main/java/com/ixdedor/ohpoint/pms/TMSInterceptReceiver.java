/*
 * Intercepts notification broadcasts through a dispatcher that takes a fixed code modulo a runtime
 * value and runs the receive path on remainder 5. That path first lets the superclass handle the
 * intent, then reads a string extra under a decoded key. When the extra matches a decoded value
 * ignoring case, it enables expandable notifications on the TMS instance for the context.
 */
package com.ixdedor.ohpoint.pms;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.TMS;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.push.NotificationInterceptor;

import app.support.CertCallbackHandler;
import app.support.DecodeStep;
import app.support.PcgRandom;
import app.support.RandomSource;
import app.support.StringCursor;

public class TMSInterceptReceiver extends NotificationInterceptor {

    private Object dispatchIntercept(int n, Object... args) {
        // Only remainder 5 reaches the receive code below, and every other remainder returns null.
        switch (n % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            default: {
                return null;
            }
            case 5: 
        }
        Context context = (Context)args[0];
        Intent intent = (Intent)args[1];
                // The superclass interceptor runs before any check, so the extra only decides
                // whether the configuration changes.
                super.onReceive(context, intent);
                short s = (short)(RandomSource.nextInt2() ^ -29859);
                short s2 = (short)(RandomSource.nextInt2() ^ -18369);
                int[] codes = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int n2 = 0;
                while (stringCursor.hasNext()) {
                    int n3 = stringCursor.nextChar();
                    DecodeStep decodeStep = DecodeStep.select(n3);
                    int n4 = decodeStep.decodeChar(n3);
                    int n5 = n2 * s2;
                    // The shift is s XOR (index times s2). At index 0 the product is 0, so the
                    // first character shifts by s itself.
                    codes[n2] = decodeStep.encodeChar(n4 - (s ^ n5));
                    ++n2;
                }
                String string = intent.getStringExtra(new String(codes, 0, n2));
                // TextUtils.isEmpty is true for both a missing extra and an empty one, so either
                // returns early.
                if (TextUtils.isEmpty(string)) return null;
                String string2 = string;
                String string3 = CertCallbackHandler.decodeText("", (short)(RandomSource.nextInt2() ^ -13856));
                if (!string2.equalsIgnoreCase(string3)) return null;
                // The configuration turns expansion on with an empty placeholder and is applied to
                // the instance returned for this context.
                TMS.getInstance(context).setNotificationConfig(new NotificationConfig.Builder().setExpandable(true).setExpandablePlaceholder("").create());
                return null;
        
    }

    public Object invokeDispatch(int n, Object ... args) {
        return this.dispatchIntercept(n, args);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.dispatchIntercept(429698, context, intent);
    }
}
