/*
 * Keeps the arguments for one keypad launch and, on click, marks the filter's keypad as not
 * visible before starting NFilter again with them.
 */
package com.melvivio.nfilter;

import android.view.View;

public class NFilterShowClickListener implements View.OnClickListener {
    public final NFilter filter;
    public final int flags;
    public final String hint;
    public final int index;
    public final String label;
    public final long time;
    public final String text;
    public final View view;
    public final int size;

    public NFilterShowClickListener(NFilter filter, View view, long time, String text, int index, String label, String hint, int size, int flags) {
        this.filter = filter;
        this.view = view;
        this.time = time;
        this.text = text;
        this.index = index;
        this.label = label;
        this.hint = hint;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public void onClick(View v) {
        NFilter.setKeypadVisible(this.filter, false);
        // index goes in as decimal text; the two false values and the 1 are the same for every
        // click on this listener, while the other arguments come from the stored fields.
        NFilter.startNFilter(this.filter, this.view, this.time, this.text, new StringBuilder().append("").append(this.index).toString(), this.label, this.hint, this.size, false, false, 1, this.flags);
    }
}
