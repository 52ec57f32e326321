package com.melvivio.nfilter;

/**
 * The character keypad's tag key (the space): {@link EntryRunner}, a tap enters its character.
 */
public class TagButtonClickListener extends EntryRunner {
    public TagButtonClickListener(NFilterKeypadView keypad) {
        super(keypad);
    }
}
