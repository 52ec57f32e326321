/*
 * Completes serial-number entry for an NFilterSerialNum activity when its OK control is clicked.
 * It logs the entered length and may hide the banner, and it stops there if plainLength is zero.
 * Otherwise it vibrates when haptics are set and fills the Intent from intentOf with the plain,
 * encrypted, key, length, dummy and display data. It then returns that Intent with RESULT_OK,
 * clears pending messageHandler messages 100 and 200, and finishes the activity.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class SerialNumOkClickListener implements View.OnClickListener {
    public final NFilterSerialNum activity;

    public SerialNumOkClickListener(NFilterSerialNum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
        NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode("") + this.activity.plainLength);

        // Whenever isBannerVisible holds, a new BannerController hides the banner. This happens
        // before the length check, so it also runs on an empty entry.
        if (NFilterSerialNum.isBannerVisible(this.activity)) {
            BannerController banner = new BannerController(this.activity);
            banner.setVisible(false);
        }

        // Zero length means nothing was entered, so no result is set and the activity stays open.
        if (this.activity.plainLength != 0) {
            if(NFilterSerialNum.isHapticOf(this.activity)){
                // The vibration length comes from timeoutOf. On API 26 and later, -1 is passed as
                // the second argument.
                if (Build.VERSION.SDK_INT >= 26) { // oreo
                    this.activity.vibrate(NFilterSerialNum.timeoutOf(this.activity), -1);
                } else {
                    this.activity.vibrate(NFilterSerialNum.timeoutOf(this.activity));
                }
            }
            // All extras go on the Intent returned by intentOf, and setResult receives that same
            // getter's result.
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), this.activity.plainData);
            // A decrypted String copy of plainData is added only when plainNormalDataOf is
            // non-null.
            if(NFilterSerialNum.plainNormalDataOf(this.activity) != null){
                NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), new String(NFilterUtils.getInstance().decrypt(this.activity.plainData)));
            }

            NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode("") + NFilterSerialNum.isSecureModeOf(this.activity));

            // Secure and non-secure modes each log a line and then put plainData on the Intent.
            if (NFilterSerialNum.isSecureModeOf(this.activity)) {
                NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
                NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), this.activity.plainData);
            } else {
                NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
                NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), this.activity.plainData);
            }

            // The encrypted AES key is added only when isAesKeySet is true. The AES-encrypted data
            // and encData are always added.
            if(NFilterSerialNum.isAesKeySet(this.activity)){
                NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
                NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), NFilterSerialNum.encAesKeyDataOf(this.activity));
            }
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), NFilterSerialNum.aesEncDataOf(this.activity));
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), this.activity.encData);
            NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), this.activity.plainLength);
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), this.activity.dummyData);
            // The field name is added as a String only when its bytes are present.
            if(NFilterSerialNum.fieldNameBytesOf(this.activity) != null) {
                NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), new String(NFilterSerialNum.fieldNameBytesOf(this.activity)));
            }
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), NFilterSerialNum.hintOf(this.activity));
            NFilterSerialNum.intentOf(this.activity).putExtra(StringDecoder.decode(""), -2515736638855147762L);

            this.activity.setResult(Activity.RESULT_OK, NFilterSerialNum.intentOf(this.activity));
            NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
            NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
            NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode(""));
            // Logs the int extra read back from the Intent, which getIntExtra reports as 0 when
            // missing.
            NFilterLOG.i(StringDecoder.decode(""), StringDecoder.decode("") + NFilterSerialNum.intentOf(this.activity).getIntExtra(StringDecoder.decode(""), 0));
            // Removing messages 100 and 200 before finish keeps messageHandler from delivering
            // them to the closing activity.
            this.activity.messageHandler.removeMessages(100);
            this.activity.messageHandler.removeMessages(200);
            this.activity.finish();
        }
    }
}
