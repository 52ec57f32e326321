package com.melvivio.nfilter;

/**
 * The resource types BaseKeypad looks keypad views and images up by ({@code getIdentifier(name, type.name(), pkg)}).
 * {@link #G} is the id type, as {@link #ID}.
 */
public final class KeypadResIds {
    public static final KeypadResIds ID = new KeypadResIds("id");
    public static final KeypadResIds G = ID;
    public static final KeypadResIds DRAWABLE = new KeypadResIds("drawable");

    private final String name;

    private KeypadResIds(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
