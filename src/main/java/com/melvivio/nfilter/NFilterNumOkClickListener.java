/*
 * Completes numeric entry for an NFilterNum activity when its OK control is clicked. With
 * plainLength zero, only the banner step can run. Otherwise it may vibrate, then fills the request
 * Intent with the entered, encrypted, key, length, dummy and display data. It returns that Intent
 * with RESULT_OK, cancels pending uiHandler messages 100 and 200, and finishes the activity.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class NFilterNumOkClickListener implements View.OnClickListener {
    public final NFilterNum activity;
    public NFilterNumOkClickListener(NFilterNum activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // When isLandscapeLocked holds, a new BannerController hides the banner. This runs before
        // the length check, so it also happens on an empty entry.
        if (NFilterNum.isLandscapeLocked(this.activity)) {
            BannerController banner = new BannerController(this.activity);
            banner.setVisible(false);
        }

        // Zero length means nothing was entered, so no result is set and the activity stays open.
        if (this.activity.plainLength != 0) {
            if (NFilterNum.isSecureLock(this.activity)) {
                // The vibration length comes from getRetryDelay. On API 26 and later, -1 is passed
                // as the second argument.
                if (Build.VERSION.SDK_INT >= 26) { // oreo
                    this.activity.vibrate(NFilterNum.getRetryDelay(this.activity), -1);
                } else {
                    this.activity.vibrate(NFilterNum.getRetryDelay(this.activity));
                }
            }
            // Every extra goes on the Intent from getRequestIntent, and setResult receives that
            // same getter's result.
            NFilterNum.getRequestIntent(this.activity).putExtra(KeyDecoder.decode(""), this.activity.plainData);
            // A decrypted String copy of plainData is added only when getPlainNormalData is
            // non-null.
            if (NFilterNum.getPlainNormalData(activity) != null) {
                NFilterNum.getRequestIntent(this.activity).putExtra(TextDecoder.decode(""), new String(NFilterUtils.getInstance().decrypt(this.activity.plainData)));
            }

            NFilterLOG.i(KeyDecoder.decode(""), TextDecoder.decode("") + NFilterNum.isPasswordMode(activity));
            // Outside password mode, plainData is put on the Intent once more.
            if (!NFilterNum.isPasswordMode(activity)) {
                NFilterNum.getRequestIntent(this.activity).putExtra(KeyDecoder.decode(""), this.activity.plainData);
            }

            NFilterNum.getRequestIntent(this.activity).putExtra(TextDecoder.decode(""), this.activity.encData);
            NFilterNum.getRequestIntent(this.activity).putExtra(KeyDecoder.decode(""), NFilterNum.getAesKey(activity));
            // The IV from getEncryptionIv is added only when isFlagged is true.
            if (NFilterNum.isFlagged(activity)) {
                NFilterNum.getRequestIntent(this.activity).putExtra(TextDecoder.decode(""), NFilterNum.getEncryptionIv(activity));
            }
            NFilterLOG.i(KeyDecoder.decode(""), TextDecoder.decode(""));
            NFilterNum.getRequestIntent(this.activity).putExtra(KeyDecoder.decode(""), this.activity.plainLength);
            NFilterNum.getRequestIntent(this.activity).putExtra(TextDecoder.decode(""), this.activity.dummyData);

            // The field name is added as a String only when its bytes are present.
            if(NFilterNum.getFieldNameBytes(this.activity) != null) {
                NFilterNum.getRequestIntent(this.activity).putExtra(KeyDecoder.decode(""), new String(NFilterNum.getFieldNameBytes(this.activity)));
            }

            NFilterNum.getRequestIntent(this.activity).putExtra(TextDecoder.decode(""), NFilterNum.getMaskedText(activity));
            NFilterNum.getRequestIntent(this.activity).putExtra(KeyDecoder.decode(""), -2516352365369848050L);

            this.activity.setResult(Activity.RESULT_OK, NFilterNum.getRequestIntent(this.activity));
            NFilterLOG.i(TextDecoder.decode(""), KeyDecoder.decode(""));
            NFilterLOG.i(TextDecoder.decode(""), KeyDecoder.decode(""));
            NFilterLOG.i(KeyDecoder.decode(""), TextDecoder.decode(""));
            // Logs the int extra read back from the Intent; getIntExtra yields 0 when that extra
            // is missing.
            NFilterLOG.i(TextDecoder.decode(""), KeyDecoder.decode("") +NFilterNum.getRequestIntent(this.activity).getIntExtra(TextDecoder.decode(""), 0));
            // Pending messages 100 and 200 are removed before finish, so uiHandler does not
            // deliver them to the closing activity.
            this.activity.uiHandler.removeMessages(100);
            this.activity.uiHandler.removeMessages(200);
            this.activity.finish();
        }
    }
}
