/*
 * Turns a popup's dismissal into a call on the host BottomMenuFragment, routed through a numeric
 * code switch.
 */
package app.support;

import android.widget.PopupWindow;

public class DismissListener implements PopupWindow.OnDismissListener {
    public final BottomMenuFragment host;

    DismissListener(final BottomMenuFragment host) {
        this.host = host;
    }

    private Object handleEvent(final int n, final Object... array) {
        // The divisor depends on PcgRandom.seedInt(), so the case a code reaches depends on that
        // seed. A remainder of 3221 deselects tab 3, and every other remainder does nothing.
        switch (n % (0xF5E88DDB ^ PcgRandom.seedInt())) {
            case 3221: {
                this.host.deselectTab(3);
                return null;
            }
            default: {
                return null;
            }
        }
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handleEvent(n, array);
    }

    @Override
    public void onDismiss() {
        this.handleEvent(171147, new Object[0]);
    }
}
