package com.melvivio.nfilter;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Gives a key press its short vibration. {@link #decode} is a hidden-text helper of the keypad: the texts it is
 * handed are empty in this tree and are returned as given.
 */
public class VibratorHelper {
    private static VibratorHelper instance;
    private Vibrator vibrator;

    public static String decode(String text) {
        return text;
    }

    public static synchronized VibratorHelper getInstance() {
        if (instance == null) {
            instance = new VibratorHelper();
        }
        return instance;
    }

    public void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void attach(Context context) {
        init(context);
    }

    public void vibrate(long milliseconds) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** A one-shot vibration; an amplitude of -1 (or out of 1..255) is the device's default. */
    public void vibrate(long milliseconds, int amplitude) {
        if (vibrator != null && vibrator.hasVibrator()) {
            int strength = amplitude >= 1 && amplitude <= 255 ? amplitude : VibrationEffect.DEFAULT_AMPLITUDE;
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, strength));
        }
    }

    public void vibrateFor(long milliseconds, int amplitude) {
        vibrate(milliseconds, amplitude);
    }

    public void start(long milliseconds) {
        vibrate(milliseconds);
    }

    public void start(long milliseconds, int amplitude) {
        vibrate(milliseconds, amplitude);
    }
}
