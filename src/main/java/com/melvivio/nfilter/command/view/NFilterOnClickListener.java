package com.melvivio.nfilter.command.view;

/**
 * Receives what a keypad reports after each key: the input state in an {@link NFilterTO}.
 */
public interface NFilterOnClickListener {
    void onNFilterClick(NFilterTO nFilterTO);
}
