package com.melvivio.nfilter;

import android.content.Context;
import android.view.View;

/**
 * The number keypad (NFilter's KEYPADNUM, inline or on the NFilterNum screen). It is the digit keypad of
 * {@link SecureKeypad} with the number pad's function keys: next and done (they tell the listeners), delete
 * (a tap clears the input, a hold keeps deleting) and the key relay (enters the key last touched).
 */
public class InputPanel extends SecureKeypad {
    public boolean vibrateEnabled;
    public long vibrateDuration;

    public InputPanel(Context context, KeypadConfig config) {
        super(context, config);
        readVibration();
    }

    public InputPanel(Context context, String packageName, KeypadConfig config) {
        super(context, packageName, config);
        readVibration();
    }

    /** The key relay's listener reads the vibration under these names. */
    private void readVibration() {
        vibrateEnabled = active;
        vibrateDuration = currentIndex;
    }

    @Override
    public boolean initLayout(ScreenLayoutHelper helper) {
        if (!super.initLayout(helper)) {
            return false;
        }
        View next = findViewByName(ConstantNames.decode(""));
        if (next != null) {
            next.setOnClickListener(new PanelClickListener(this));
        }
        View done = findViewByName(ConstantNames.decode(""));
        if (done != null) {
            done.setOnClickListener(new PanelSecondClickListener(this));
        }
        View relay = findViewByName(ConstantNames.decode(""));
        if (relay != null) {
            relay.setOnClickListener(new ToggleClickListener(this));
        }
        View delete = findViewByName(ConstantNames.decode(""));
        if (delete != null) {
            delete.setOnClickListener(new ResetClickListener(this));
            delete.setOnLongClickListener(new LongClickResetListener(this));
        }
        return true;
    }

    public void vibrateWithAmplitude(long milliseconds, int amplitude) {
        vibrate(milliseconds, amplitude);
    }

    /** Clears the input and tells the listeners. */
    @Override
    public void reset() {
        super.reset();
        applyFocus(this, 0);
    }

    public static void handleClick(InputPanel panel, long focus) {
        applyFocus(panel, focus);
    }

    public static int getSelectedKey(InputPanel panel) {
        return getSelectedIndex(panel);
    }

    /** Enters the digit of the key at the index (the key last touched), if there is one. */
    public static void processKey(InputPanel panel, int keyIndex, boolean pressed) {
        if (keyIndex < 0 || panel.buttons[keyIndex] == null) {
            return;
        }
        panel.buttons[keyIndex].setPressed(pressed);
        handleDigitPress(panel, panel.buttons[keyIndex], panel.loadDigitOrder());
        panel.buttons[keyIndex].setPressed(false);
    }

    /** Sends the listeners a key event code (1000: the keys may be replaced). */
    public static void scheduleRefresh(InputPanel panel, long code) {
        applyFocus(panel, code);
    }
}
