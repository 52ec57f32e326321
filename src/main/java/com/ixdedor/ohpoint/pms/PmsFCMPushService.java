/*
 * Receives Firebase messages and new tokens through the TMS SDK's FCMPushService, routing both
 * callbacks and the public invoke through one switch that branches on the remainder of a fixed
 * call number. The token branch lets the superclass handle the new token first, then saves it to
 * TokenStore and logs it with CLog.
 */
package com.ixdedor.ohpoint.pms;

import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.push.FCMPushService;

import app.support.DispatchKey;
import app.support.LabelDecoder;
import runtime.MaskKey;
import runtime.TokenStore;

@Deprecated
public class PmsFCMPushService extends FCMPushService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Each callback passes its own fixed number, and the remainder of that number under the
        // run-time divisor from DispatchKey picks the case.
        dispatchFcm(44459, remoteMessage);
    }

    @Override
    public void onNewToken(String deviceToken) {
        dispatchFcm(158058, deviceToken);
    }

    /**
     * Always returns null, since every path through dispatchFcm ends by returning null.
     */
    public Object invoke(int i, Object... objArr) {
        return dispatchFcm(i, objArr);
    }

    // dispatches on the obfuscated method index
    private Object dispatchFcm(int i, Object... objArr) {
        // Uses the same divisor expression as the broadcast receiver; an unmatched remainder falls
        // to default and does nothing.
        switch (i % (0xf5e88ddb ^ DispatchKey.seedInt())) {
            case 8:
                {
                    RemoteMessage remoteMessage = (RemoteMessage) objArr[0];
                    break;
                }
            case 10:
                {
                    String deviceToken = (String) objArr[0];
                    // The superclass runs first, so its token handling completes before the local
                    // save and log.
                    super.onNewToken(deviceToken);
                    TokenStore.getInstance(getApplicationContext()).saveString(deviceToken);
                    CLog.i(new StringBuilder(LabelDecoder.decode("",
                            (short) (MaskKey.seedInt() ^ 0xffffd3d6))).append(deviceToken).toString());
                    break;
                }
            default:
                return null;
        }
        return null;
    }
}
