package app.support;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Takes every touch on a settings page's root view, so that none falls through to the page beneath it. Also one
 * of the string hiders: its decodeString returns the text it is given.
 */
public class TouchListenerAdapter extends TextDecoder implements View.OnTouchListener {
    final Fragment owner;

    public TouchListenerAdapter(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    public static String decodeString(String text, short key, short offset) {
        return decode(text, key, offset);
    }
}
