package com.melvivio.nfilter;

import android.view.View;

/**
 * Opens the keypad screen for a field when the field is tapped or gets the focus (NFilter.setOnNFilter).
 */
public class NFilterClickHandler implements View.OnClickListener, View.OnFocusChangeListener {
    public final NFilter filter;
    public final long configuration;
    public final String fieldName;
    public final int maxLength;
    public final String edi;
    public final String title;
    public final int kh;
    public final int requestCode;

    public NFilterClickHandler(NFilter filter, int keypadType, String fieldName, int maxLength, String edi,
                               String title, int kh, int requestCode) {
        this.filter = filter;
        this.configuration = keypadType == NFilter.KEYPAD_TYPE_NUM_CODE ? NFilter.KEYPADNUM : NFilter.KEYPADCHAR;
        this.fieldName = fieldName;
        this.maxLength = maxLength;
        this.edi = edi;
        this.title = title;
        this.kh = kh;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        this.filter.onNFilter(v, this.configuration, this.fieldName, this.maxLength, this.edi, this.title, this.kh,
                this.requestCode);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            onClick(v);
        }
    }
}
