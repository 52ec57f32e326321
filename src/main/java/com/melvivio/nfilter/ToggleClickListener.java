/*
 * On click, vibrates if the panel has vibration enabled, processes the panel's selected key and
 * schedules a refresh with a 1000L delay.
 */
package com.melvivio.nfilter;

import android.os.Build;
import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final InputPanel controller;

    public ToggleClickListener(InputPanel controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (this.controller.vibrateEnabled) {
            // API level 26 (Android 8.0) and above use the amplitude-taking helper; older levels
            // use the duration-only helper.
            if (Build.VERSION.SDK_INT >= 26) {
                this.controller.vibrateWithAmplitude(this.controller.vibrateDuration, -1);
            } else {
                this.controller.vibrate(this.controller.vibrateDuration);
            }
        }
        InputPanel.processKey(this.controller, InputPanel.getSelectedKey(this.controller), true);
        InputPanel.scheduleRefresh(this.controller, 1000L);
    }
}
