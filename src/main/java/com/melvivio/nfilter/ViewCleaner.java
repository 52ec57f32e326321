package com.melvivio.nfilter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Releases a closed keypad screen: it walks the view tree, drops every listener and image, and empties the
 * groups, so nothing of the keypad stays reachable. {@link #decode} is a hidden-text helper of the keypad: the
 * texts it is handed are empty in this tree and are returned as given.
 */
public class ViewCleaner {

    public static String decode(String text) {
        return text;
    }

    public static void clean(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(null);
        view.setOnTouchListener(null);
        view.setOnLongClickListener(null);
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
            view.setBackground(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clean(group.getChildAt(i));
            }
            if (!(view instanceof android.widget.AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    public static void release(View view) {
        clean(view);
    }

    public static void clear(View view) {
        clean(view);
    }
}
