package com.melvivio.nfilter;

import android.content.Context;
import android.view.View;

/**
 * The inline serial-number keypad: {@link PadHost} with its function keys: previous and next (they tell the
 * listeners), done (vibrates if set, then tells the listeners the input is done) and delete (a hold keeps
 * deleting until it is let go).
 */
public class GridController extends PadHost {
    public boolean ready;
    public long selectedKey;

    public GridController(Context context, KeypadConfig config) {
        super(context, config);
        ready = active;
        selectedKey = currentIndex;
    }

    @Override
    public boolean initLayout(ScreenLayoutHelper helper) {
        if (!super.initLayout(helper)) {
            return false;
        }
        View previous = findViewByName(ConstantNames.decode(""));
        if (previous != null) {
            previous.setOnClickListener(new CloseClickListener(this));
        }
        View next = findViewByName(ConstantNames.decode(""));
        if (next != null) {
            next.setOnClickListener(new GridActionClickListener(this));
        }
        View done = findViewByName(ConstantNames.decode(""));
        if (done != null) {
            done.setOnClickListener(new GridSelectClickListener(this));
        }
        View delete = findViewByName(ConstantNames.decode(""));
        if (delete != null) {
            delete.setOnLongClickListener(new MessageLongClickListener(this));
            delete.setOnTouchListener(new TouchUpCancelListener(this));
        }
        return true;
    }

    public void selectKey(long milliseconds) {
        vibrate(milliseconds);
    }

    public void selectKey(long milliseconds, int amplitude) {
        vibrate(milliseconds, amplitude);
    }

    /** The input is done: tells the listeners. */
    public void finish() {
        applyFocus(this, NFilter.DONEFOCUS);
    }

    public static void performAction(GridController controller, long focus) {
        applyFocus(controller, focus);
    }

    public static void handleClick(GridController controller, long focus) {
        applyFocus(controller, focus);
    }
}
