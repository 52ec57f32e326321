package com.melvivio.nfilter;

import android.content.Context;
import android.view.View;

/**
 * The inline keypad of NFilter's dynamic-view mode: the keypad view NFilter inflated (the configuration's
 * NFilter view), run by a {@link KeypadController}. {@link #decode} is a hidden-text helper of the keypad: the
 * texts it is handed are empty in this tree and are returned as given.
 */
public class DynamicNFilterView {
    private final KeypadConfig config;
    private KeypadController controller;

    public static String decode(String text) {
        return text;
    }

    public DynamicNFilterView(Context context, KeypadConfig config) {
        this.config = config;
        this.controller = new KeypadController(context, config);
    }

    public View getView() {
        return config.getContainerView();
    }

    public void refresh() {
        controller.refresh();
    }

    public void release() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }
}
