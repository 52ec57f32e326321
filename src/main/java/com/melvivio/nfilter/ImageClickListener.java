package com.melvivio.nfilter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * The extra image button of a keypad screen: each tap switches its image between the two given ones.
 */
public class ImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int firstImage;
    public final int secondImage;
    private boolean second = false;

    public ImageClickListener(Activity activity, int firstImage, int secondImage) {
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public void onClick(View v) {
        second = !second;
        ((ImageView) v).setImageResource(second ? secondImage : firstImage);
    }
}
