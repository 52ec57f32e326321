/*
 * Maps each Mode constant's ordinal to a fixed case number (PRIMARY 1, SECONDARY 2, TERTIARY 3)
 * for switches over Mode. Entries for any other constant stay 0, and a NoSuchFieldError for a
 * missing constant is ignored.
 */
package app.support;

class ModeSwitchMap {
    static final int[] $SwitchMap$qi$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$qi$Mode[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qi$Mode[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qi$Mode[Mode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
