package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The character keypad screen's OK button: hands the entered text back (encrypted, masked, its length, the
 * field) to the screen that opened the keypad, and closes it. Nothing is handed back while the input is empty.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final NFilterChar activity;

    public ConfirmClickListener(NFilterChar activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NFilterChar.isLocked(this.activity)) {
            new BannerController(this.activity).setVisible(false);
        }
        int plainLength = NFilterChar.getPlainLength(this.activity);
        if (plainLength == 0) {
            return;
        }
        Intent result = NFilterChar.getStartIntent(this.activity);
        result.putExtra(ViewCleaner.decode(""), NFilterChar.getPlainData(this.activity));
        if (NFilterChar.getPlainNormalData(this.activity) != null) {
            result.putExtra(ViewCleaner.decode(""), NFilterChar.getPlainNormalData(this.activity));
        }
        result.putExtra(ViewCleaner.decode(""), NFilterChar.getEncData(this.activity));
        result.putExtra(ViewCleaner.decode(""), NFilterChar.getAesEncData(this.activity));
        if (NFilterChar.usesAesKey(this.activity)) {
            result.putExtra(ViewCleaner.decode(""), NFilterChar.getEncAesKeyData(this.activity));
        }
        result.putExtra(ViewCleaner.decode(""), plainLength);
        result.putExtra(ViewCleaner.decode(""), NFilterChar.getDummyData(this.activity));
        if (NFilterChar.getFieldName(this.activity) != null) {
            result.putExtra(ViewCleaner.decode(""), new String(NFilterChar.getFieldName(this.activity)));
        }
        result.putExtra(ViewCleaner.decode(""), NFilter.KEYPADCHAR);
        this.activity.setResult(Activity.RESULT_OK, result);
        this.activity.finish();
    }
}
