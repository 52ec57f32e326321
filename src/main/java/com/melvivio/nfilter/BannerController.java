package com.melvivio.nfilter;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Holds a keypad screen in the orientation it has while a secret is typed (the screen's "locked" option), and
 * lets it turn again once the input is handed back.
 */
public class BannerController {
    private final Activity activity;

    public BannerController(Activity activity) {
        this.activity = activity;
    }

    public void setVisible(boolean locked) {
        activity.setRequestedOrientation(locked ? ActivityInfo.SCREEN_ORIENTATION_LOCKED
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void setEnabled(boolean locked) {
        setVisible(locked);
    }
}
