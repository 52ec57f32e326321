package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * A character key while it is held: it shows the key enlarged above it (on the keypad's tooltip layer, or in a
 * popup) and drops it when the key is let go. The tap itself goes to the key's click listener.
 */
public class KeyButtonTouchListener implements View.OnTouchListener {
    public final NFilterKeypadView keypad;
    public final ImageButton button;
    public final int keyIndex;

    public KeyButtonTouchListener(NFilterKeypadView keypad, ImageButton button, int keyIndex) {
        this.keypad = keypad;
        this.button = button;
        this.keyIndex = keyIndex;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (NFilterKeypadView.isTooltipEnabled(this.keypad)) {
                    NFilterKeypadView.layoutMainToolTipOf(this.keypad,
                            NFilterKeypadView.computeKeyLabelIdsOf(this.keypad, this.button, this.keyIndex),
                            NFilterKeypadView.computeOwnerPopupPositionOf(this.keypad, this.button));
                } else {
                    NFilterKeypadView.showKeyPopupOf(this.keypad, this.button, this.keyIndex, false);
                }
                NFilterKeypadView.setPressedOf(this.keypad, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (NFilterKeypadView.isTooltipEnabled(this.keypad)) {
                    NFilterKeypadView.removeToolTipOf(this.keypad);
                } else {
                    NFilterKeypadView.dismissPopupsOf(this.keypad);
                }
                NFilterKeypadView.setPressedOf(this.keypad, false);
                break;
            default:
                break;
        }
        return false;
    }
}
